package livedata

import androidx.lifecycle.MutableLiveData

// The files name androidx's MutableLiveData (a value, optionally given at construction) so.
typealias EventLiveData<T> = MutableLiveData<T>
typealias SingleLiveEvent<T> = MutableLiveData<T>
typealias StateLiveData<T> = MutableLiveData<T>
typealias SingleLiveData<T> = MutableLiveData<T>
typealias DefaultLiveData<T> = MutableLiveData<T>
