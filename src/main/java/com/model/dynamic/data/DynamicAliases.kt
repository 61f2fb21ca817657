package com.model.dynamic.data

// The repository and the screens name the feed's types shortly.
typealias DynamicUser = DynamicAuthor
typealias User = DynamicAuthor
typealias Post = DynamicPost
typealias Comment = DynamicComment
