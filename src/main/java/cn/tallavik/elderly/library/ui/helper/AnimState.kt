/*
 * Pairs the animation that reveals a view with the one that conceals it.
 */
package cn.tallavik.elderly.library.ui.helper

data class AnimState(
        val show: AnimationUtils.AnimationState,
        val hide: AnimationUtils.AnimationState
)
