package popup

/** The notice a pushed show-dialog event carries, under the name its handler imports. */
typealias DialogBean = model.UpgradeBean
