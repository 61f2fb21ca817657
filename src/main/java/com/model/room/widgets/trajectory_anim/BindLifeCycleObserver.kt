package com.model.room.widgets.trajectory_anim

// The trajectory view's lifecycle observer under the name the view registers.
typealias BindLifeCycleObserver = TrajectoryLifecycleObserver
