/*
 * Shows a centred popup for one translated word. onCreate parses the response string `content`
 * once and fills in the word, the UK and US phonetics, the dictionary meanings and tag chips. Both
 * voice buttons share the single `mediaPlayer` field with onDestroy. The favourite flag
 * `isShoucang` is set from the server by searchKeywords when the popup is created, and afterwards
 * changes only in the success callbacks of collectWord and cancelCollect. Those two methods send
 * the phonetics that onCreate stored in `en_biao` and `usa_biao`. onShow reads views that onCreate
 * looked up, and dismissing the popup notifies the optional close listener.
 */
package com.belbedor.learn.databean;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;
import com.belbedor.learn.R;
import com.belbedor.learn.http.api.AddKeywordsApi;
import com.belbedor.learn.http.api.RemoveKeywordsApi;
import com.belbedor.learn.http.api.SearchKeywordsApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.utils.ScreenUtil;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

public class WordSelectPop extends CenterPopupView {

  private MediaPlayer mediaPlayer;
  private String content;
  /**
   * These hold the constructor values. If a value is blank (null, empty or only whitespace),
   * onCreate replaces it with the URL parsed from `content`, which may itself be null.
   */
  String srcTTS,
    dstTTS;   //在线语音播放地址
  public Context mContext;
  /**
   * These become the phonetics wrapped in slashes, so a UK value `ab` gives `/ab/`. They stay
   * empty if JSON parsing fails before they are assigned, and collectWord sends them as they are.
   */
  String en_biao = "", usa_biao = "";
  private LinearLayout llSymbolWrap;
  private AppCompatTextView tv_uk_voice, tv_us_voice;
  /**
   * Read only by getPopupWidth; when true, the popup width is half the screen.
   */
  private boolean mIsFullScreens = false;
  private ImageView iv_shoucang;
  /**
   * Starts false until searchKeywords succeeds, and decides which request a tap on the star sends.
   */
  private boolean isShoucang = false;

  public WordSelectPop(@NonNull Context context, String content, String srcTTS, String dstTTS) {
    super(context);
    mContext = context;
    this.content = content;
    this.srcTTS = srcTTS;
    this.dstTTS = dstTTS;
  }

  @Override
  protected void onCreate() {
    // Stays empty unless the symbol parts are parsed, so the meanings text is blank on failure.
    String cidian = "";
    super.onCreate();
    TextView tv_word_select = findViewById(R.id.tv_word_select);
    llSymbolWrap = findViewById(R.id.ll_symbol_wrap);
    tv_uk_voice = findViewById(R.id.tv_uk_voice);
    tv_us_voice = findViewById(R.id.tv_us_voice);
    TextView tv_cidian = findViewById(R.id.tv_cidian);
    ImageView iv_cancle = findViewById(R.id.iv_cancle);
    iv_shoucang = findViewById(R.id.iv_shoucang);
    RecyclerView rcv_lab = findViewById(R.id.rcv_lab);


    iv_cancle.setOnClickListener(v -> dismiss());
    // The parsed result is reused below for the audio fallbacks, the word text, the meanings and
    // the favourite requests.
    TranslationResult translationResult = BaiduTranslateUtils.parseTranslationResponse(content);
    if (StringUtils.isTrimEmpty(srcTTS)) {
      srcTTS = translationResult.getSrcTTS();
    }

    if (StringUtils.isTrimEmpty(dstTTS)) {
      dstTTS = translationResult.getDstTTS();
    }
    tv_uk_voice.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        //(1) 如果没有资源，就不使用媒体播放器，直接返回
        if (srcTTS == null) {
          return;
        }
        //(2) 如果有资源，创建一个媒体播放器
        if (mediaPlayer != null) {
          mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        // Each click releases the previous player before making a new one, so onDestroy stops and
        // releases only the most recent one.
        try {
          //(3) 根据资源文件地址，设置数据源
          mediaPlayer.setDataSource(srcTTS);
          //(4) 准备完成后开始播放
          mediaPlayer.setOnPreparedListener(mp -> mediaPlayer.start());
          //添加播放错误监听
          mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            Toast.makeText(mContext, "播放错误", Toast.LENGTH_SHORT).show();
            mp.release();
            // An error from an older player can arrive after a later click has replaced it, so the
            // field is cleared only when it still points to the failing player.
            if (mediaPlayer == mp) {
              mediaPlayer = null;
            }
            // Returning true marks the error as handled, so MediaPlayer does not go on to call an
            // OnCompletionListener.
            return true;
          });
          //开始异步准备，准备好后回调MediaPlayer.OnPreparedListener接口的onPrepared（）方法
          mediaPlayer.prepareAsync();
        } catch (Exception e) {
          // setDataSource can throw, for example on a malformed URL, before any player callback
          // runs.
          e.printStackTrace();
          Toast.makeText(mContext, "播放音频时发生错误", Toast.LENGTH_SHORT).show();
        }

      }
    });
    tv_us_voice.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        //(1) 如果没有资源，就不使用媒体播放器，直接返回
        if (dstTTS == null) {
          return;
        }
        //(2) 如果有资源，创建一个媒体播放器
        if (mediaPlayer != null) {
          mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        try {
          //(3) 根据资源文件地址，设置数据源
          mediaPlayer.setDataSource(dstTTS);
          //(4) 准备完成后开始播放
          mediaPlayer.setOnPreparedListener(mp -> mediaPlayer.start());
          //添加播放错误监听
          mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            mp.release();
            if (mediaPlayer == mp) {
              mediaPlayer = null;
            }
            return true;
          });
          //开始异步准备，准备好后回调MediaPlayer.OnPreparedListener接口的onPrepared（）方法
          mediaPlayer.prepareAsync();
        } catch (Exception e) {
          e.printStackTrace();
        }

      }
    });


    tv_word_select.setText(translationResult.getSrc());
    String dst = translationResult.getDst();

    String dict = translationResult.getDict();
    try {
      Gson gson = new Gson();
      // `dict` is a JSON string. A null at any level, or an empty symbols list, throws inside this
      // try and lands in the catch below.
      WordBaiduDetail detail = gson.fromJson(dict, WordBaiduDetail.class);
      // The first symbol entry is the only one used. A UK phonetic `ab` gives `/ab/` here and
      // `英/ab/` as the button text.
      en_biao = "/" + detail.getWordResult().getSimpleMeans().getSymbols().get(0).getPhEn() + "/";
      tv_uk_voice.setText(
        "英/" + detail.getWordResult().getSimpleMeans().getSymbols().get(0).getPhEn() + "/");
      // Visibility follows the raw phonetic value, so an empty value hides the button even though
      // its text was set.
      tv_uk_voice.setVisibility(StringUtil.isNullOrEmpty(
        detail.getWordResult().getSimpleMeans().getSymbols().get(0).getPhEn()) ? GONE : VISIBLE);

      usa_biao = "/" + detail.getWordResult().getSimpleMeans().getSymbols().get(0).getPhAm() + "/";

      tv_us_voice.setText(
        "美/" + detail.getWordResult().getSimpleMeans().getSymbols().get(0).getPhAm() + "/");
      tv_us_voice.setVisibility(StringUtil.isNullOrEmpty(
        detail.getWordResult().getSimpleMeans().getSymbols().get(0).getPhAm()) ? GONE : VISIBLE);
      List<WordBaiduDetail.WordResultBean.SimpleMeansBean.SymbolsBean.PartsBean> parts;
      if (detail.getWordResult().getSimpleMeans().getSymbols() != null) {
        parts =
          detail.getWordResult().getSimpleMeans().getSymbols().get(0).getParts();
        String s="";
        // Builds one line per part: the part, then each meaning, all followed by spaces. For
        // example, part `n.` with meanings `x` and `y` gives `n. x y ` plus a newline.
        for (int i = 0; i < parts.size(); i++) {
          List<String> means = parts.get(i).getMeans();
          s+= (parts.get(i).getPart()+" ");
          for (int j = 0; j < means.size(); j++) {
            s+= (means.get(j)+" ");
          }
          s+= ("\n");
        }
        cidian = "" + s;
      }
      WordBaiduDetail.WordResultBean.SimpleMeansBean.TagsBean tags
        = detail.getWordResult().getSimpleMeans().getTags();
      // Core tags come first, then the other tags, in their original order. Blank entries are
      // dropped.
      if (tags != null) {
        List<String> tagsList = new ArrayList<>();
        for (String coreItem : tags.getCore()) {
          if (!StringUtils.isTrimEmpty(coreItem)) {
            tagsList.add(coreItem);
          }
        }
        for (String otherItem : tags.getOther()) {
          if (!StringUtils.isTrimEmpty(otherItem)) {
            tagsList.add(otherItem);
          }
        }
        // The tag chips scroll in one horizontal row.
        rcv_lab.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        labTapAdater labTapAdater = new labTapAdater(tagsList);
        rcv_lab.setAdapter(labTapAdater);
        labTapAdater.setDatas(tagsList);
      }
    } catch (Exception e) {
      tv_uk_voice.setVisibility(GONE);
      tv_us_voice.setVisibility(GONE);
    }
    tv_cidian.setText(cidian);

    // The request chosen depends on isShoucang at the moment of the tap. The flag changes only
    // after the server reports success.
    iv_shoucang.setOnClickListener(v -> {
      if (isShoucang) {
        //取消收藏
        cancelCollect(translationResult.getSrc());
      } else {
        //收藏
        collectWord(translationResult.getSrc(),dst);
      }
    });
    // Runs last, so the star icon is updated asynchronously after every view is set up.
    searchKeywords(translationResult.getSrc());
  }

  /**
   * A data value of 1 means the word is already collected; any other value shows the empty star.
   * onFail leaves the icon from the layout and the flag false.
   */
  private void searchKeywords(String src) {
    EasyHttp.post(WordSelectPop.this)
      .api(new SearchKeywordsApi().setData(src))
      .request(new OnHttpListener<HttpData<Integer>>() {
        @Override
        public void onSucceed(HttpData<Integer> result) {
          isShoucang = result.getData() == 1;
          if (isShoucang) {
            iv_shoucang.setImageResource(R.drawable.shoucang);
          } else {
            iv_shoucang.setImageResource(R.drawable.wei_shoucang_ic);
          }
        }

        @Override
        public void onFail(Exception e) {

        }
      });
  }

  /**
   * Passing the popup as the request owner ties the request to its lifecycle in the HTTP library.
   */
  private void collectWord(String src, String dst) {
    EasyHttp.post(WordSelectPop.this)
      .api(new AddKeywordsApi().setData(src, dst, en_biao, usa_biao))
      .request(new OnHttpListener<HttpData<Void>>() {

        @Override
        public void onSucceed(HttpData<Void> result) {
          // The flag is set only here on success, so a failed add leaves the next tap sending add
          // again.
          isShoucang = true;
          iv_shoucang.setImageResource(R.drawable.shoucang);
          ToastUtils.show("收藏成功");
        }

        @Override
        public void onFail(Exception e) {
          ToastUtils.show("收藏失败");
        }
      });
  }

  private void cancelCollect(String src) {
    EasyHttp.post(WordSelectPop.this)
      .api(new RemoveKeywordsApi().setData(src))
      .request(new OnHttpListener<HttpData<Void>>() {

        @Override
        public void onSucceed(HttpData<Void> result) {
          // Cleared only on success, so a failed removal keeps the star filled.
          isShoucang = false;
          iv_shoucang.setImageResource(R.drawable.wei_shoucang_ic);
          ToastUtils.show("取消成功");
        }

        @Override
        public void onFail(Exception e) {
          ToastUtils.show("取消失败");
        }
      });
  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.wordselect_pop;
  }

  //当窗口展示完成后进行的操作
  @Override
  protected void onShow() {
    super.onShow();
    // Measured sizes are available here because the popup has finished showing. Widths read in
    // onCreate would still be zero.
    int measuredWidth = llSymbolWrap.getMeasuredWidth();
    int measuredWidth2 = tv_uk_voice.getMeasuredWidth();

    //音标过宽时改为竖向排列
    if (measuredWidth2 >= measuredWidth / 2) {
      llSymbolWrap.setOrientation(LinearLayout.VERTICAL);
    }
  }

  //页面销毁时会调用的方法
  @Override
  public void onDestroy() {
    super.onDestroy();
    // Only the most recent player is held in the field, so it is the only one stopped and released
    // here.
    if (mediaPlayer != null) {
      mediaPlayer.stop();
      mediaPlayer.release();
    }
  }

  @Override
  protected void onDismiss() {
    super.onDismiss();
    // The listener is optional and is notified on every dismissal, including taps on the cancel
    // icon.
    if (popClickListener != null) {
      popClickListener.onWordClose();
    }
  }

  //是否需要全屏
  public void setFullScreens(boolean mIsFullScreens) {
    this.mIsFullScreens = mIsFullScreens;
  }

  @Override
  protected int getPopupWidth() {
    if (mIsFullScreens) {
      //取屏幕宽度的1/2
      return ScreenUtil.getScreenWidth(mContext) / 2;

    }
    return super.getPopupWidth();
  }

  private WordCloseClickListener popClickListener;

  public void setWordCloseClickListener(WordCloseClickListener popClickListener) {
    this.popClickListener = popClickListener;
  }

  public interface WordCloseClickListener {
    //消失
    void onWordClose();
  }

}
