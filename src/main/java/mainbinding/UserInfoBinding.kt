package mainbinding

/** The profile page, built by UserInfoActivity. */
typealias UserInfoBinding = databinding.ActivityUserInfoBinding
