package cn.tallavik.elderly.library.ui.calling

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * the [supervisorJob] means that the exception thrown by the task will not affect the sibling coroutine tasks
 */
class Callling {
    
    private val stateCall = StateCall()
    
    val supervisorJob = SupervisorJob()
    
    /**
     * Tasks run on Dispatchers.IO, and cancelling supervisorJob cancels every task started in this
     * scope.
     */
    private val scope = CoroutineScope(supervisorJob + Dispatchers.IO)
    
    companion object {
    
    }
}
