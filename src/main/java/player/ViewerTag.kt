package player

/**
 * 通用 Viewer 标记接口，无成员
 */
interface ViewerTag
