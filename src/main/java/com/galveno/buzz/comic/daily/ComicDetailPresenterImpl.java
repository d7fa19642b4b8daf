/*
 * Presenter for one day's comic list. loadDatas tells the view a task started and asks ComicRepo
 * for the day's comics. Whatever the outcome, the callback passes a list to show, which fills the
 * adapter model and then tells the view the task is done. setView and setAdapterModel must both be
 * called before loadDatas or itemClick, because those methods use the fields without a null check.
 */
package com.galveno.buzz.comic.daily;

import android.content.Context;

import com.galveno.buzz.data.comic.Comic;
import com.galveno.buzz.data.repository.ComicRepo;

import java.util.ArrayList;

/**
 * Fills the day's list from ComicRepo; a day without comics, or a failed load, leaves it empty.
 */
public class ComicDetailPresenterImpl implements ComicDetailPresenter {
    private final ComicRepo mRepo;
    private View mView;
    private DetailAdapterContract.AdapterModel mAdapterModel;

    public ComicDetailPresenterImpl(Context context) {
        mRepo = ComicRepo.getInstance(context);
    }

    @Override
    public void setView(View view) {
        mView = view;
    }

    @Override
    public void setAdapterModel(DetailAdapterContract.AdapterModel adapterModel) {
        mAdapterModel = adapterModel;
    }

    @Override
    public void loadDatas(String dailyKey) {
        mView.onTaskStart();
        mRepo.loadDailyComics(dailyKey, new ComicRepo.LoadComicsCallback() {
            @Override
            public void onLoadDone(ArrayList<Comic> comics) {
                show(comics);
            }

            @Override
            public void onDataNotAvailable() {
                show(new ArrayList<Comic>());
            }

            @Override
            public void onError(Exception e) {
                // The exception is only printed to the error stream, and the view still receives
                // onTaskDone through show.
                e.printStackTrace();
                show(new ArrayList<Comic>());
            }
        });
    }

    private void show(ArrayList<Comic> comics) {
        mAdapterModel.addAll(comics);
        mView.onTaskDone();
    }

    @Override
    public void itemClick(int position) {
        mView.goComicDetail(mAdapterModel.getDetailUrl(position));
    }
}
