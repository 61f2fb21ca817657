package zaldelix

/**
 * [BranchNode] 分支
 */
interface BranchNode : TreeNode
