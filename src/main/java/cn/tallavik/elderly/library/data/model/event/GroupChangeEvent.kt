package cn.tallavik.elderly.library.data.model.event

//群名变化
class GroupChangeEvent
