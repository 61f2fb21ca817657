package bean

/** The paged list under the name the blacklist imports. */
typealias PageResult<T> = entity.PageResult<T>
