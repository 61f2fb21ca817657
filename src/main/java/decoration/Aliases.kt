package decoration

/** The decorations the screens import from this package, under the names the files give them. */
typealias ItemDividerDecoration = DividerDecoration
typealias ListDividerDecoration = DividerDecoration
typealias SectionDecoration = DividerDecoration
typealias SpaceItemDecoration = tallato.GridSpacingItemDecoration
