package zaldelix

/**
 * [RootNode] 分支
 */
interface RootNode : BranchNode
