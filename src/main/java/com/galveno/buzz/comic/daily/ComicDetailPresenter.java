package com.galveno.buzz.comic.daily;

/**
 * Loads one day's comics into the list and opens a tapped comic.
 */
public interface ComicDetailPresenter {

    void setView(View view);

    /**
     * dailyKey names the day, e.g. "MONDAY".
     */
    void loadDatas(String dailyKey);

    void setAdapterModel(DetailAdapterContract.AdapterModel adapterModel);

    void itemClick(int position);

    interface View {
        void onTaskStart();

        void onTaskDone();

        void goComicDetail(String url);
    }
}
