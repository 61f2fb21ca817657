package zaldelix

/**
 * 节点
 */
interface TreeNode
