// Stands in for three of CameraX's internal task lambdas (a surface request's step and the camera2
// camera's two reopen steps), which the served library compiles under private names that no caller
// can reach; DispatchRunnable's branches 3, 17 and 18 run one. Nothing in the app creates them.
package cameraxcompat

class CameraXTask(private val step: Runnable) {
    fun run() = step.run()
}
