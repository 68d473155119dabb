/*
 * Lists every screen this component can fill. Each inject call sets the target's injected fields
 * from the component's bindings, so a new fragment needs its own method here before it can be
 * injected.
 */
package me.welbevan.courseapp.di.component;

import me.welbevan.courseapp.ui.MainActivity;
import me.welbevan.courseapp.ui.artical.ArticleDetailFragment;
import me.welbevan.courseapp.ui.audio2.AudioListFragment;
import me.welbevan.courseapp.ui.collection.CollectionFragment;
import me.welbevan.courseapp.ui.column.ColumnListFragment;
import me.welbevan.courseapp.ui.detail.lessonList.LessonListFragment;
import me.welbevan.courseapp.ui.detail.recommend.RecommendFragment;
import me.welbevan.courseapp.ui.login.IntroduceFragment;
import me.welbevan.courseapp.ui.login.LoginFragment;
import me.welbevan.courseapp.ui.main.MainFragment;
import me.welbevan.courseapp.ui.mine.MineFragment;
import me.welbevan.courseapp.ui.pay.PayFragment;
import me.welbevan.courseapp.ui.pay.PayResultFragment;

/**
 * Activity-level component: fills the fields of the activity and its fragments.
 */
public interface Injector {
    /**
     * Overloads are chosen by the argument's compile-time type, so a fragment held in a variable
     * typed as Fragment matches none of them and does not compile. Cast it to the concrete class
     * first.
     */
    void inject(MainActivity mainActivity);

    void inject(AudioListFragment audioListFragment);

    void inject(ArticleDetailFragment articleDetailFragment);

    void inject(CollectionFragment collectionFragment);

    void inject(ColumnListFragment columnListFragment);

    void inject(LessonListFragment lessonListFragment);

    void inject(RecommendFragment recommendFragment);

    void inject(IntroduceFragment introduceFragment);

    void inject(LoginFragment loginFragment);

    void inject(MainFragment mainFragment);

    void inject(MineFragment mineFragment);

    void inject(PayFragment payFragment);

    void inject(PayResultFragment payResultFragment);
}
