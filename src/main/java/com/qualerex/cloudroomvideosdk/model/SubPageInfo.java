/*
 * Layout and paging state for one page: its size, page count, current page, two position values, a
 * title, and the SubPage that identifies it. equals compares all eight fields, so any change to
 * size, paging, positions, title or identity makes two infos unequal.
 */
package com.qualerex.cloudroomvideosdk.model;

public class SubPageInfo {
    public int width;
    public int height;
    public int pageCount;
    public int curPage;
    public int pagePos1;
    public int pagePos2;

    public SubPage page;
    public String  title;

    @Override
    public boolean equals(Object arg0) {
        if (arg0 instanceof SubPageInfo) {
            SubPageInfo info = (SubPageInfo)arg0;
            // Both title and page must be non-null on this side, or a NullPointerException is
            // thrown. The page comparison goes through SubPage.equals, which matches pageID and
            // userID. An argument that is not a SubPageInfo falls through to identity comparison.
            return (this.width == info.width &&
                    this.height == info.height &&
                    this.pageCount == info.pageCount &&
                    this.title.equals(info.title) &&
                    this.page.equals(info.page) &&
                    this.curPage == info.curPage &&
                    this.pagePos1 == info.pagePos1 &&
                    this.pagePos2 == info.pagePos2);
        }
        return super.equals(arg0);
    }

    /**
     * Returns the stored SubPage itself, not a copy. Changing its userID or pageID therefore
     * changes this info's equality result too.
     */
    private SubPage SubPageInfo_getPage(){
        return this.page;
    }

    /**
     * Stores the given reference, so a SubPage shared between infos is changed for all of them at
     * once.
     */
    private void SubPageInfo_setPage(SubPage page){
        this.page = page;
    }

    private String SubPageInfo_getTitle(){
        return this.title;
    }

    /**
     * A null title makes a later equals call on this object throw.
     */
    private void SubPageInfo_setTitle(String title){
        this.title = title;
    }

    private int SubPageInfo_getWidth(){
        return this.width;
    }

    private void SubPageInfo_setWidth(int width){
        this.width = width;
    }

    private int SubPageInfo_getHeight(){
        return this.height;
    }

    private void SubPageInfo_setHeight(int height){
        this.height = height;
    }

    private int SubPageInfo_getPageCount(){
        return this.pageCount;
    }

    private void SubPageInfo_setPageCount(int pageCount){
        this.pageCount = pageCount;
    }

    private int SubPageInfo_getCurPage(){
        return this.curPage;
    }

    private void SubPageInfo_setCurPage(int curPage){
        this.curPage = curPage;
    }

    private int SubPageInfo_getPagePos1(){
        return this.pagePos1;
    }

    private void SubPageInfo_setPagePos1(int pagePos1){
        this.pagePos1 = pagePos1;
    }

    private int SubPageInfo_getPagePos2(){
        return this.pagePos2;
    }

    private void SubPageInfo_setPagePos2(int pagePos2){
        this.pagePos2 = pagePos2;
    }

}
