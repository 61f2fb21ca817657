package com.model.room.ui.viewmodel

// The agree-up-mic dialog keeps its room id in the text model under this name.
typealias UpMicViewModel = TextViewModel
