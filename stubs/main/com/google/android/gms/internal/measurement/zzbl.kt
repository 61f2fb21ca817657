// Stands in for an internal of the Firebase Analytics measurement SDK, which is not served: a named
// operation of its evaluator. AppNavigator.getItemAt reads only its name.
package com.google.android.gms.internal.measurement

class zzbl(val name: String)
