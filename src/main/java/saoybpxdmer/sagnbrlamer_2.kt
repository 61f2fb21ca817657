package saoybpxdmer

/** The permission-result callback under the short name the shared callback classes implement. */
typealias sagnbrlamer_2 = host.CallbackHost
