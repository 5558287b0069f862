/*
 * Holds the active member selector, which stays null until assigned.
 */
package cn.tallavik.elderly.android.mobile.ui.device.groups.strategy

/**
 * 策略上下文类，策略接口的具体调用类
 */
class StrategyContext {
    companion object
    
    var selector: MemberSelector? = null
}
