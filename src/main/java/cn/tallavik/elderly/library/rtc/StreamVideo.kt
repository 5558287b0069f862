/*
 * Interface whose companion log adds a fixed RTC prefix to each message and forwards it to S.log.
 */
package cn.tallavik.elderly.library.rtc

import cn.tallavik.elderly.library.toolkit.S

interface StreamVideo {


    companion object{

        fun log(msg: String) {
            S.log("声网RTC  $msg")
        }


    }
}
