/*
 * A mutable File holder that lets saveToAlbum pass its chosen output file to finishPending.
 */
package cn.tallavik.elderly.library.toolkit.ext

import java.io.File

// 保存 uri 后用来同步输出的文件
internal class OutputFileTaker(inputFile: File? = null) {
    var file: File? = inputFile
}
