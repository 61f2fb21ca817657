package dorvirix

/**
 * 空的占位用户
 */
class SudGamePlayerEmptyBean
