/*
 * Client-side page counter that starts at 1, moves forward with nextPage and returns to 1 with
 * reset before a fresh load.
 */
package cn.tallavik.elderly.library.data.model.bean

class PageInfo  {

    private var page: Int = 1

    fun getPage(): Int {
        return page
    }

    /**
     * 生成下一页
     */
    fun nextPage(){
        // Starting from page 1, two calls leave page at 3.
        page += 1
    }

    /**
     * 重置分页，从第一页获取
     */
    fun reset(){
        page = 1
    }

    /**
     * No range check: any Int, including 0 or a negative, is stored as given.
     */
    fun setPage(page: Int) {
        this.page = page
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageInfo) return false

        if (page != other.page) return false

        return true
    }

    override fun hashCode(): Int {
        return page.hashCode()
    }

    override fun toString() = "PageInfo(page=$page)"
}
