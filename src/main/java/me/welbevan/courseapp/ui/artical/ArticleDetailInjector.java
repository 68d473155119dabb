/*
 * Sets a fragment's package-visible apiSource field directly from outside the fragment.
 */
package me.welbevan.courseapp.ui.artical;

import me.welbevan.courseapp.data.remote.HttpApiSource;

// injector提供依赖注入
public final class ArticleDetailInjector {

  // 装载
  public static void injectApiSource(ArticleDetailFragment target, HttpApiSource apiSource) {
    target.apiSource = apiSource;
  }

}
