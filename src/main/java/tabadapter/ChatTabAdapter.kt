package tabadapter

// The room preview's chat tab titles under the name its fragment imports.
typealias ChatTabAdapter = preview.PreviewTitleAdapter
