package cn.com.elrotor.composebase.mvvm.model;

/**
 * What a paged load delivered: whether the page was empty, whether it was the first page (a
 * refresh), and whether more pages may follow.
 */
public class PagingResult {
    public boolean isEmpty;
    public boolean isFirstPage;
    public boolean hasNextPage;

    public PagingResult(boolean isEmpty, boolean isFirstPage, boolean hasNextPage) {
        this.isEmpty = isEmpty;
        this.isFirstPage = isFirstPage;
        this.hasNextPage = hasNextPage;
    }
}
