package zaldelix

/**
 * 叶子节点
 */
interface LeafNode : TreeNode {}
