package cn.tallavik.elderly.library.toolkit.ext
