/*
 * Holds six team mode flags as ints, with value-based equality, hashing and a readable string
 * built from those flags.
 */
package cn.tallavik.elderly.library.data.model.bean

class Configuration {
    /**
     * All six flags are private and start at 0, and no code here assigns them.
     */
    private var agree_mode: Int = 0
    private var chat_banned_mode: Int = 0
    private var invite_mode: Int = 0
    private var join_mode: Int = 0
    private var update_extension_mode: Int = 0
    private var update_team_info_mode: Int = 0

    /**
     * Compares the flags one at a time and returns false at the first one that differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Configuration) {
            return false
        }
        val configuration: Configuration = other
        if (agree_mode != configuration.agree_mode) {
            return false
        }
        if (chat_banned_mode != configuration.chat_banned_mode) {
            return false
        }
        if (invite_mode != configuration.invite_mode) {
            return false
        }
        if (join_mode != configuration.join_mode) {
            return false
        }
        if (update_extension_mode != configuration.update_extension_mode) {
            return false
        }
        return update_team_info_mode == configuration.update_team_info_mode
    }

    /**
     * Int.hashCode() returns the int itself, so the result is base-31 arithmetic over the six
     * flags: all zeros give 0, and agree_mode=1 alone gives 31^5 = 28629151; larger values wrap on
     * Int overflow.
     */
    override fun hashCode(): Int {
        return (((((((((agree_mode.hashCode() * 31) + chat_banned_mode) * 31) + invite_mode) * 31) + join_mode) * 31) + update_extension_mode.hashCode()) * 31) + update_team_info_mode.hashCode()
    }

    override fun toString(): String {
        return "Configuration(agree_mode=$agree_mode, chat_banned_mode=$chat_banned_mode, invite_mode=$invite_mode, join_mode=$join_mode, update_extension_mode=$update_extension_mode, update_team_info_mode=$update_team_info_mode)"
    }
}
