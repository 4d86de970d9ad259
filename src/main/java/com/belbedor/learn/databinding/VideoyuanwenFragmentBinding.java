/*
 * Binds the views of the videoyuanwen_fragment layout to typed final fields, so callers read each
 * child from a field instead of looking it up by id. Callers either go through inflate, which
 * builds the view tree and can attach it, or call bind on an existing tree. Both paths end in
 * bind, which resolves every id in a fixed order and hands the results to the private constructor.
 * If an id is absent, bind stops at the first miss and throws a NullPointerException naming it, so
 * a built instance never holds a null field. The root LinearLayout is exposed both by getRoot and
 * by the videoPlayView field.
 */
package com.belbedor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

/**
 * Holds one final reference per required child view, plus the root. Instances come only from bind,
 * because the constructor is private, so every field has passed a null check or the root cast
 * before it is stored. The class keeps no other state and does no work after construction.
 */
public final class VideoyuanwenFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind stores the same object here and in
   * videoPlayView, so the two fields refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of six LinearLayout fields named btn plus a suffix. The suffixes Beisu, Diandu, Fudu,
   * Gendu, Shuangyu and Shunxu recur in the img and tv fields below, giving six matching triples
   * of container, image and text.
   */
  @NonNull
  public final LinearLayout btnBeisu;

  @NonNull
  public final LinearLayout btnDiandu;

  @NonNull
  public final LinearLayout btnFudu;

  @NonNull
  public final LinearLayout btnGendu;

  @NonNull
  public final LinearLayout btnShuangyu;

  @NonNull
  public final LinearLayout btnShunxu;

  /**
   * FrameLayout found by the id fl_top_video. Like every field here, it is set once in the
   * constructor and never reassigned, since all fields are final.
   */
  @NonNull
  public final FrameLayout flTopVideo;

  @NonNull
  public final ImageView idVideoXiayige;

  /**
   * ImageView partner of btnBeisu by suffix. The six img fields follow the same suffix order as
   * the btn fields, and bind looks them up in that order too.
   */
  @NonNull
  public final ImageView imgBeisu;

  @NonNull
  public final ImageView imgDiandu;

  @NonNull
  public final ImageView imgFudu;

  @NonNull
  public final ImageView imgGendu;

  @NonNull
  public final ImageView imgShuangyu;

  @NonNull
  public final ImageView imgShunxu;

  /**
   * The iv fields are all ImageViews. bind checks them one after another from iv_shangyige to
   * iv_video_setting, so if several are absent only the first missing one is reported.
   */
  @NonNull
  public final ImageView ivShangyige;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShipingShouqi;

  @NonNull
  public final ImageView ivShoucang;

  @NonNull
  public final ImageView ivShouqi;

  @NonNull
  public final ImageView ivVideoBofang;

  @NonNull
  public final ImageView ivVideoSetting;

  /**
   * LinearLayout fields with the ll prefix, each looked up by its own id. Their order in the
   * constructor matches the order in which bind checks them.
   */
  @NonNull
  public final LinearLayout llBottomAllView;

  @NonNull
  public final LinearLayout llBottomView;

  @NonNull
  public final LinearLayout llChapteName;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llVideoContainer;

  /**
   * Typed as RecyclerView although its name starts with rl. The type comes from the assignment in
   * bind, where the view returned by findChildViewById is cast to the declared local type.
   */
  @NonNull
  public final RecyclerView rlZimuRecyclerView;

  /**
   * RecyclerView for rv_subsection_view. videoFullRvSubsectionView is bound separately below, and
   * since a view carries only one id, the two fields always hold different views.
   */
  @NonNull
  public final RecyclerView rvSubsectionView;

  /**
   * SeekBar for sb_player_view_progress. videoFullSbPlayerViewProgress is a second, separate
   * SeekBar, so setting progress on one does not move the other.
   */
  @NonNull
  public final SeekBar sbPlayerViewProgress;

  /**
   * The only SuperPlayerView in the binding, bound from the id superVodPlayerView. Unlike the
   * other ids here, that id is not in snake case, and the field name matches it as written.
   */
  @NonNull
  public final SuperPlayerView superVodPlayerView;

  /**
   * The tv fields pair with the btn and img fields by suffix. The block from tvBeisu to tvShunxu
   * holds the text members of those six triples.
   */
  @NonNull
  public final TextView tvBeisu;

  @NonNull
  public final TextView tvDiandu;

  @NonNull
  public final TextView tvFudu;

  @NonNull
  public final TextView tvGendu;

  @NonNull
  public final TextView tvShuangyu;

  @NonNull
  public final TextView tvShunxu;

  /**
   * Two TextViews whose ids end in zimu_cn and zimu_en. bind checks the cn one before the en one.
   */
  @NonNull
  public final TextView tvVideoItemZimuCn;

  @NonNull
  public final TextView tvVideoItemZimuEn;

  @NonNull
  public final TextView tvVideoTime;

  @NonNull
  public final TextView tvZhangjieXia;

  @NonNull
  public final TextView tvZhangjieming;

  /**
   * ShapeTextView, from the shape view library imported above, types three fields: this one,
   * videoDlnaCloseBtn and videoDlnaSwitchBtn. Because they are declared with that class, callers
   * reach its own methods without a cast.
   */
  @NonNull
  public final ShapeTextView videoDescCloseBtn;

  @NonNull
  public final LinearLayout videoDescLay;

  /**
   * The videoDlna group is one ImageView, two ShapeTextViews and one LinearLayout, each looked up
   * by its own video_dlna id.
   */
  @NonNull
  public final ImageView videoDlnaBtn;

  @NonNull
  public final ShapeTextView videoDlnaCloseBtn;

  @NonNull
  public final ShapeTextView videoDlnaSwitchBtn;

  @NonNull
  public final LinearLayout videoDlnaView;

  /**
   * Fields with the videoFull prefix run from here to videoFullTime. Several mirror non-full
   * fields by name, such as the progress SeekBars and the subsection RecyclerViews, yet each is
   * its own view.
   */
  @NonNull
  public final LinearLayout videoFullBottomView;

  @NonNull
  public final ImageView videoFullChangeSubtitlesBtn;

  @NonNull
  public final ImageView videoFullClickReadBtn;

  @NonNull
  public final TextView videoFullDetailsTitle;

  @NonNull
  public final RelativeLayout videoFullDetailsTitleView;

  @NonNull
  public final ImageView videoFullFrontBtn;

  @NonNull
  public final ImageView videoFullNextBtn;

  @NonNull
  public final ImageView videoFullPlayBtn;

  @NonNull
  public final TextView videoFullPlayTime;

  @NonNull
  public final ImageView videoFullReadBtn;

  @NonNull
  public final RecyclerView videoFullRecyclerView;

  @NonNull
  public final ImageView videoFullReduceBtn;

  /**
   * Typed FrameLayout rather than ImageView, although its name ends in Btn. videoFullRepeatImg and
   * videoFullRepeatNumType are separate fields with their own ids.
   */
  @NonNull
  public final FrameLayout videoFullRepeatBtn;

  @NonNull
  public final ImageView videoFullRepeatImg;

  @NonNull
  public final TextView videoFullRepeatNumType;

  @NonNull
  public final RecyclerView videoFullRvSubsectionView;

  @NonNull
  public final SeekBar videoFullSbPlayerViewProgress;

  @NonNull
  public final ImageView videoFullSetBtn;

  @NonNull
  public final ImageView videoFullSortBtn;

  @NonNull
  public final ImageView videoFullSpeedBtn;

  @NonNull
  public final ImageView videoFullSubtitlesCloseBtn;

  @NonNull
  public final LinearLayout videoFullSubtitlesView;

  @NonNull
  public final TextView videoFullTime;

  /**
   * Not looked up by id. bind casts the root view to LinearLayout and stores it here, so this
   * field and getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout videoPlayView;

  /**
   * TextView for video_repeat_num_type, a separate view from videoFullRepeatNumType.
   */
  @NonNull
  public final TextView videoRepeatNumType;

  @NonNull
  public final LinearLayout videoSubtitleView;

  @NonNull
  public final LinearLayout videoSubtitlesOpenBtn;

  /**
   * Stores each argument in the field of the same name, in a fixed parameter order. Only bind
   * calls it, passing the views in exactly this order. Many parameters share a type, so swapping
   * two of the same type would still compile but would put a view in the wrong field; reorder
   * fields, parameters and the call in bind together.
   */
  private VideoyuanwenFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnBeisu,
      @NonNull LinearLayout btnDiandu, @NonNull LinearLayout btnFudu, @NonNull LinearLayout btnGendu,
      @NonNull LinearLayout btnShuangyu, @NonNull LinearLayout btnShunxu,
      @NonNull FrameLayout flTopVideo, @NonNull ImageView idVideoXiayige, @NonNull ImageView imgBeisu,
      @NonNull ImageView imgDiandu, @NonNull ImageView imgFudu, @NonNull ImageView imgGendu,
      @NonNull ImageView imgShuangyu, @NonNull ImageView imgShunxu, @NonNull ImageView ivShangyige,
      @NonNull ImageView ivShare, @NonNull ImageView ivShipingShouqi,
      @NonNull ImageView ivShoucang, @NonNull ImageView ivShouqi,
      @NonNull ImageView ivVideoBofang, @NonNull ImageView ivVideoSetting,
      @NonNull LinearLayout llBottomAllView, @NonNull LinearLayout llBottomView,
      @NonNull LinearLayout llChapteName, @NonNull LinearLayout llTime,
      @NonNull LinearLayout llVideoContainer, @NonNull RecyclerView rlZimuRecyclerView,
      @NonNull RecyclerView rvSubsectionView, @NonNull SeekBar sbPlayerViewProgress,
      @NonNull SuperPlayerView superVodPlayerView, @NonNull TextView tvBeisu,
      @NonNull TextView tvDiandu, @NonNull TextView tvFudu, @NonNull TextView tvGendu,
      @NonNull TextView tvShuangyu, @NonNull TextView tvShunxu, @NonNull TextView tvVideoItemZimuCn,
      @NonNull TextView tvVideoItemZimuEn, @NonNull TextView tvVideoTime,
      @NonNull TextView tvZhangjieXia, @NonNull TextView tvZhangjieming,
      @NonNull ShapeTextView videoDescCloseBtn, @NonNull LinearLayout videoDescLay,
      @NonNull ImageView videoDlnaBtn, @NonNull ShapeTextView videoDlnaCloseBtn,
      @NonNull ShapeTextView videoDlnaSwitchBtn, @NonNull LinearLayout videoDlnaView,
      @NonNull LinearLayout videoFullBottomView, @NonNull ImageView videoFullChangeSubtitlesBtn,
      @NonNull ImageView videoFullClickReadBtn, @NonNull TextView videoFullDetailsTitle,
      @NonNull RelativeLayout videoFullDetailsTitleView, @NonNull ImageView videoFullFrontBtn,
      @NonNull ImageView videoFullNextBtn, @NonNull ImageView videoFullPlayBtn,
      @NonNull TextView videoFullPlayTime, @NonNull ImageView videoFullReadBtn,
      @NonNull RecyclerView videoFullRecyclerView, @NonNull ImageView videoFullReduceBtn,
      @NonNull FrameLayout videoFullRepeatBtn, @NonNull ImageView videoFullRepeatImg,
      @NonNull TextView videoFullRepeatNumType, @NonNull RecyclerView videoFullRvSubsectionView,
      @NonNull SeekBar videoFullSbPlayerViewProgress, @NonNull ImageView videoFullSetBtn,
      @NonNull ImageView videoFullSortBtn, @NonNull ImageView videoFullSpeedBtn,
      @NonNull ImageView videoFullSubtitlesCloseBtn, @NonNull LinearLayout videoFullSubtitlesView,
      @NonNull TextView videoFullTime, @NonNull LinearLayout videoPlayView,
      @NonNull TextView videoRepeatNumType, @NonNull LinearLayout videoSubtitleView,
      @NonNull LinearLayout videoSubtitlesOpenBtn) {
    // No checks are made here. Non-null values are ensured by bind before the call, not by this
    // constructor, so any other caller would have to give that guarantee itself.
    this.rootView = rootView;
    this.btnBeisu = btnBeisu;
    this.btnDiandu = btnDiandu;
    this.btnFudu = btnFudu;
    this.btnGendu = btnGendu;
    this.btnShuangyu = btnShuangyu;
    this.btnShunxu = btnShunxu;
    this.flTopVideo = flTopVideo;
    this.idVideoXiayige = idVideoXiayige;
    this.imgBeisu = imgBeisu;
    this.imgDiandu = imgDiandu;
    this.imgFudu = imgFudu;
    this.imgGendu = imgGendu;
    this.imgShuangyu = imgShuangyu;
    this.imgShunxu = imgShunxu;
    this.ivShangyige = ivShangyige;
    this.ivShare = ivShare;
    this.ivShipingShouqi = ivShipingShouqi;
    this.ivShoucang = ivShoucang;
    this.ivShouqi = ivShouqi;
    this.ivVideoBofang = ivVideoBofang;
    this.ivVideoSetting = ivVideoSetting;
    this.llBottomAllView = llBottomAllView;
    this.llBottomView = llBottomView;
    this.llChapteName = llChapteName;
    this.llTime = llTime;
    this.llVideoContainer = llVideoContainer;
    this.rlZimuRecyclerView = rlZimuRecyclerView;
    this.rvSubsectionView = rvSubsectionView;
    this.sbPlayerViewProgress = sbPlayerViewProgress;
    this.superVodPlayerView = superVodPlayerView;
    this.tvBeisu = tvBeisu;
    this.tvDiandu = tvDiandu;
    this.tvFudu = tvFudu;
    this.tvGendu = tvGendu;
    this.tvShuangyu = tvShuangyu;
    this.tvShunxu = tvShunxu;
    this.tvVideoItemZimuCn = tvVideoItemZimuCn;
    this.tvVideoItemZimuEn = tvVideoItemZimuEn;
    this.tvVideoTime = tvVideoTime;
    this.tvZhangjieXia = tvZhangjieXia;
    this.tvZhangjieming = tvZhangjieming;
    this.videoDescCloseBtn = videoDescCloseBtn;
    this.videoDescLay = videoDescLay;
    this.videoDlnaBtn = videoDlnaBtn;
    this.videoDlnaCloseBtn = videoDlnaCloseBtn;
    this.videoDlnaSwitchBtn = videoDlnaSwitchBtn;
    this.videoDlnaView = videoDlnaView;
    this.videoFullBottomView = videoFullBottomView;
    this.videoFullChangeSubtitlesBtn = videoFullChangeSubtitlesBtn;
    this.videoFullClickReadBtn = videoFullClickReadBtn;
    this.videoFullDetailsTitle = videoFullDetailsTitle;
    this.videoFullDetailsTitleView = videoFullDetailsTitleView;
    this.videoFullFrontBtn = videoFullFrontBtn;
    this.videoFullNextBtn = videoFullNextBtn;
    this.videoFullPlayBtn = videoFullPlayBtn;
    this.videoFullPlayTime = videoFullPlayTime;
    this.videoFullReadBtn = videoFullReadBtn;
    this.videoFullRecyclerView = videoFullRecyclerView;
    this.videoFullReduceBtn = videoFullReduceBtn;
    this.videoFullRepeatBtn = videoFullRepeatBtn;
    this.videoFullRepeatImg = videoFullRepeatImg;
    this.videoFullRepeatNumType = videoFullRepeatNumType;
    this.videoFullRvSubsectionView = videoFullRvSubsectionView;
    this.videoFullSbPlayerViewProgress = videoFullSbPlayerViewProgress;
    this.videoFullSetBtn = videoFullSetBtn;
    this.videoFullSortBtn = videoFullSortBtn;
    this.videoFullSpeedBtn = videoFullSpeedBtn;
    this.videoFullSubtitlesCloseBtn = videoFullSubtitlesCloseBtn;
    this.videoFullSubtitlesView = videoFullSubtitlesView;
    this.videoFullTime = videoFullTime;
    this.videoPlayView = videoPlayView;
    this.videoRepeatNumType = videoRepeatNumType;
    this.videoSubtitleView = videoSubtitleView;
    this.videoSubtitlesOpenBtn = videoSubtitlesOpenBtn;
  }

  /**
   * Implements ViewBinding. It returns the LinearLayout root rather than a plain View, which Java
   * allows as a covariant return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so LayoutInflater gives the root no layout params
   * from a parent. The caller must add the root to a container if it is to be shown.
   */
  @NonNull
  public static VideoyuanwenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the videoyuanwen_fragment layout and binds it. parent may be null only when
   * attachToParent is false, because the attach step calls parent.addView directly.
   */
  @NonNull
  public static VideoyuanwenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, so the returned view is the layout root itself. Passing
    // parent still lets LayoutInflater build layout params from it when parent is non-null.
    View root = inflater.inflate(R.layout.videoyuanwen_fragment, parent, false);
    // Attaches by hand after inflating, rather than letting inflate do it, so root stays the
    // layout's own root. With attachToRoot true, inflate would return parent instead, and bind
    // casts the view it gets to LinearLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach step, so when it throws, root has already been added to parent.
    return bind(root);
  }

  /**
   * Resolves every required child of rootView by id in a fixed order, stopping at the first absent
   * one. rootView must be a LinearLayout, because it is cast for both the root field and
   * videoPlayView. It works on any view tree that carries these ids, whether or not it came from
   * inflate.
   */
  @NonNull
  public static VideoyuanwenFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // A successful pass returns from inside this block, so the lines after it run only after a
    // break.
    missingId: {
      // Each step assigns id before its lookup. Example: if btn_beisu and btn_fudu are both
      // absent, id is btn_beisu at the break, and btn_fudu is never checked.
      id = R.id.btn_beisu;
      // findChildViewById returns null when the id is not found under rootView. Its result is cast
      // to the local's declared type, so a view of another class under this id ends in a
      // ClassCastException rather than null.
      LinearLayout btnBeisu = ViewBindings.findChildViewById(rootView, id);
      if (btnBeisu == null) {
        break missingId;
      }

      id = R.id.btn_diandu;
      LinearLayout btnDiandu = ViewBindings.findChildViewById(rootView, id);
      if (btnDiandu == null) {
        break missingId;
      }

      id = R.id.btn_fudu;
      LinearLayout btnFudu = ViewBindings.findChildViewById(rootView, id);
      if (btnFudu == null) {
        break missingId;
      }

      id = R.id.btn_gendu;
      LinearLayout btnGendu = ViewBindings.findChildViewById(rootView, id);
      if (btnGendu == null) {
        break missingId;
      }

      id = R.id.btn_shuangyu;
      LinearLayout btnShuangyu = ViewBindings.findChildViewById(rootView, id);
      if (btnShuangyu == null) {
        break missingId;
      }

      id = R.id.btn_shunxu;
      LinearLayout btnShunxu = ViewBindings.findChildViewById(rootView, id);
      if (btnShunxu == null) {
        break missingId;
      }

      // The same pattern repeats for every remaining id. The order of these blocks decides which
      // id is reported when more than one is absent.
      id = R.id.fl_top_video;
      FrameLayout flTopVideo = ViewBindings.findChildViewById(rootView, id);
      if (flTopVideo == null) {
        break missingId;
      }

      id = R.id.id_video_xiayige;
      ImageView idVideoXiayige = ViewBindings.findChildViewById(rootView, id);
      if (idVideoXiayige == null) {
        break missingId;
      }

      id = R.id.img_beisu;
      ImageView imgBeisu = ViewBindings.findChildViewById(rootView, id);
      if (imgBeisu == null) {
        break missingId;
      }

      id = R.id.img_diandu;
      ImageView imgDiandu = ViewBindings.findChildViewById(rootView, id);
      if (imgDiandu == null) {
        break missingId;
      }

      id = R.id.img_fudu;
      ImageView imgFudu = ViewBindings.findChildViewById(rootView, id);
      if (imgFudu == null) {
        break missingId;
      }

      id = R.id.img_gendu;
      ImageView imgGendu = ViewBindings.findChildViewById(rootView, id);
      if (imgGendu == null) {
        break missingId;
      }

      id = R.id.img_shuangyu;
      ImageView imgShuangyu = ViewBindings.findChildViewById(rootView, id);
      if (imgShuangyu == null) {
        break missingId;
      }

      id = R.id.img_shunxu;
      ImageView imgShunxu = ViewBindings.findChildViewById(rootView, id);
      if (imgShunxu == null) {
        break missingId;
      }

      id = R.id.iv_shangyige;
      ImageView ivShangyige = ViewBindings.findChildViewById(rootView, id);
      if (ivShangyige == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_shiping_shouqi;
      ImageView ivShipingShouqi = ViewBindings.findChildViewById(rootView, id);
      if (ivShipingShouqi == null) {
        break missingId;
      }

      id = R.id.iv_shoucang;
      ImageView ivShoucang = ViewBindings.findChildViewById(rootView, id);
      if (ivShoucang == null) {
        break missingId;
      }

      id = R.id.iv_shouqi;
      ImageView ivShouqi = ViewBindings.findChildViewById(rootView, id);
      if (ivShouqi == null) {
        break missingId;
      }

      id = R.id.iv_video_bofang;
      ImageView ivVideoBofang = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBofang == null) {
        break missingId;
      }

      id = R.id.iv_video_setting;
      ImageView ivVideoSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoSetting == null) {
        break missingId;
      }

      id = R.id.ll_bottom_all_view;
      LinearLayout llBottomAllView = ViewBindings.findChildViewById(rootView, id);
      if (llBottomAllView == null) {
        break missingId;
      }

      id = R.id.ll_bottom_view;
      LinearLayout llBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.ll_chapte_name;
      LinearLayout llChapteName = ViewBindings.findChildViewById(rootView, id);
      if (llChapteName == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_video_container;
      LinearLayout llVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVideoContainer == null) {
        break missingId;
      }

      // rl_zimu_recycler_view must resolve to a RecyclerView. Changing that view's class in the
      // layout means changing the type here, in the field and in the constructor together.
      id = R.id.rl_zimu_recycler_view;
      RecyclerView rlZimuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rlZimuRecyclerView == null) {
        break missingId;
      }

      id = R.id.rv_subsection_view;
      RecyclerView rvSubsectionView = ViewBindings.findChildViewById(rootView, id);
      if (rvSubsectionView == null) {
        break missingId;
      }

      id = R.id.sb_player_view_progress;
      SeekBar sbPlayerViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbPlayerViewProgress == null) {
        break missingId;
      }

      // superVodPlayerView is the one camel-case id here. R.id uses the resource name as written,
      // so the field and the id share the same spelling.
      id = R.id.superVodPlayerView;
      SuperPlayerView superVodPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (superVodPlayerView == null) {
        break missingId;
      }

      id = R.id.tv_beisu;
      TextView tvBeisu = ViewBindings.findChildViewById(rootView, id);
      if (tvBeisu == null) {
        break missingId;
      }

      id = R.id.tv_diandu;
      TextView tvDiandu = ViewBindings.findChildViewById(rootView, id);
      if (tvDiandu == null) {
        break missingId;
      }

      id = R.id.tv_fudu;
      TextView tvFudu = ViewBindings.findChildViewById(rootView, id);
      if (tvFudu == null) {
        break missingId;
      }

      id = R.id.tv_gendu;
      TextView tvGendu = ViewBindings.findChildViewById(rootView, id);
      if (tvGendu == null) {
        break missingId;
      }

      id = R.id.tv_shuangyu;
      TextView tvShuangyu = ViewBindings.findChildViewById(rootView, id);
      if (tvShuangyu == null) {
        break missingId;
      }

      id = R.id.tv_shunxu;
      TextView tvShunxu = ViewBindings.findChildViewById(rootView, id);
      if (tvShunxu == null) {
        break missingId;
      }

      id = R.id.tv_video_item_zimu_cn;
      TextView tvVideoItemZimuCn = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoItemZimuCn == null) {
        break missingId;
      }

      id = R.id.tv_video_item_zimu_en;
      TextView tvVideoItemZimuEn = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoItemZimuEn == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      id = R.id.tv_zhangjie_xia;
      TextView tvZhangjieXia = ViewBindings.findChildViewById(rootView, id);
      if (tvZhangjieXia == null) {
        break missingId;
      }

      id = R.id.tv_zhangjieming;
      TextView tvZhangjieming = ViewBindings.findChildViewById(rootView, id);
      if (tvZhangjieming == null) {
        break missingId;
      }

      id = R.id.video_desc_close_btn;
      ShapeTextView videoDescCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoDescCloseBtn == null) {
        break missingId;
      }

      id = R.id.video_desc_lay;
      LinearLayout videoDescLay = ViewBindings.findChildViewById(rootView, id);
      if (videoDescLay == null) {
        break missingId;
      }

      id = R.id.video_dlna_btn;
      ImageView videoDlnaBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoDlnaBtn == null) {
        break missingId;
      }

      id = R.id.video_dlna_close_btn;
      ShapeTextView videoDlnaCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoDlnaCloseBtn == null) {
        break missingId;
      }

      id = R.id.video_dlna_switch_btn;
      ShapeTextView videoDlnaSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoDlnaSwitchBtn == null) {
        break missingId;
      }

      id = R.id.video_dlna_view;
      LinearLayout videoDlnaView = ViewBindings.findChildViewById(rootView, id);
      if (videoDlnaView == null) {
        break missingId;
      }

      id = R.id.video_full_bottom_view;
      LinearLayout videoFullBottomView = ViewBindings.findChildViewById(rootView, id);
      if (videoFullBottomView == null) {
        break missingId;
      }

      id = R.id.video_full_change_subtitles_btn;
      ImageView videoFullChangeSubtitlesBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoFullChangeSubtitlesBtn == null) {
        break missingId;
      }

      id = R.id.video_full_click_read_btn;
      ImageView videoFullClickReadBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoFullClickReadBtn == null) {
        break missingId;
      }

      id = R.id.video_full_details_title;
      TextView videoFullDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoFullDetailsTitle == null) {
        break missingId;
      }

      id = R.id.video_full_details_title_view;
      RelativeLayout videoFullDetailsTitleView = ViewBindings.findChildViewById(rootView, id);
      if (videoFullDetailsTitleView == null) {
        break missingId;
      }

      id = R.id.video_full_front_btn;
      ImageView videoFullFrontBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoFullFrontBtn == null) {
        break missingId;
      }

      id = R.id.video_full_next_btn;
      ImageView videoFullNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoFullNextBtn == null) {
        break missingId;
      }

      id = R.id.video_full_play_btn;
      ImageView videoFullPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoFullPlayBtn == null) {
        break missingId;
      }

      id = R.id.video_full_play_time;
      TextView videoFullPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (videoFullPlayTime == null) {
        break missingId;
      }

      id = R.id.video_full_read_btn;
      ImageView videoFullReadBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoFullReadBtn == null) {
        break missingId;
      }

      id = R.id.video_full_recycler_view;
      RecyclerView videoFullRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (videoFullRecyclerView == null) {
        break missingId;
      }

      id = R.id.video_full_reduce_btn;
      ImageView videoFullReduceBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoFullReduceBtn == null) {
        break missingId;
      }

      // video_full_repeat_btn must be a FrameLayout, unlike the ImageView buttons around it.
      id = R.id.video_full_repeat_btn;
      FrameLayout videoFullRepeatBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoFullRepeatBtn == null) {
        break missingId;
      }

      id = R.id.video_full_repeat_img;
      ImageView videoFullRepeatImg = ViewBindings.findChildViewById(rootView, id);
      if (videoFullRepeatImg == null) {
        break missingId;
      }

      id = R.id.video_full_repeat_num_type;
      TextView videoFullRepeatNumType = ViewBindings.findChildViewById(rootView, id);
      if (videoFullRepeatNumType == null) {
        break missingId;
      }

      id = R.id.video_full_rv_subsection_view;
      RecyclerView videoFullRvSubsectionView = ViewBindings.findChildViewById(rootView, id);
      if (videoFullRvSubsectionView == null) {
        break missingId;
      }

      id = R.id.video_full_sb_player_view_progress;
      SeekBar videoFullSbPlayerViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoFullSbPlayerViewProgress == null) {
        break missingId;
      }

      id = R.id.video_full_set_btn;
      ImageView videoFullSetBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoFullSetBtn == null) {
        break missingId;
      }

      id = R.id.video_full_sort_btn;
      ImageView videoFullSortBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoFullSortBtn == null) {
        break missingId;
      }

      id = R.id.video_full_speed_btn;
      ImageView videoFullSpeedBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoFullSpeedBtn == null) {
        break missingId;
      }

      id = R.id.video_full_subtitles_close_btn;
      ImageView videoFullSubtitlesCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoFullSubtitlesCloseBtn == null) {
        break missingId;
      }

      id = R.id.video_full_subtitles_view;
      LinearLayout videoFullSubtitlesView = ViewBindings.findChildViewById(rootView, id);
      if (videoFullSubtitlesView == null) {
        break missingId;
      }

      id = R.id.video_full_time;
      TextView videoFullTime = ViewBindings.findChildViewById(rootView, id);
      if (videoFullTime == null) {
        break missingId;
      }

      // No lookup or null check: videoPlayView is the root itself, cast to LinearLayout, and
      // rootView is annotated non-null, so this step never breaks out. A root of another class
      // throws ClassCastException here, before the remaining ids are checked.
      LinearLayout videoPlayView = (LinearLayout) rootView;

      // Lookups resume after the root step. video_repeat_num_type is checked after all the
      // video_full ids, so a miss among those is reported first.
      id = R.id.video_repeat_num_type;
      TextView videoRepeatNumType = ViewBindings.findChildViewById(rootView, id);
      if (videoRepeatNumType == null) {
        break missingId;
      }

      id = R.id.video_subtitle_view;
      LinearLayout videoSubtitleView = ViewBindings.findChildViewById(rootView, id);
      if (videoSubtitleView == null) {
        break missingId;
      }

      // Last required id. Once it is found the block builds the binding, so a layout needs every
      // one of these ids for bind to succeed.
      id = R.id.video_subtitles_open_btn;
      LinearLayout videoSubtitlesOpenBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoSubtitlesOpenBtn == null) {
        break missingId;
      }

      // The root is cast again here for the rootView field. The cast matches the earlier one, so
      // rootView and videoPlayView hold one object. The arguments follow the constructor's
      // parameter order exactly.
      return new VideoyuanwenFragmentBinding((LinearLayout) rootView, btnBeisu, btnDiandu, btnFudu,
          btnGendu, btnShuangyu, btnShunxu, flTopVideo, idVideoXiayige, imgBeisu, imgDiandu,
          imgFudu, imgGendu, imgShuangyu, imgShunxu, ivShangyige, ivShare, ivShipingShouqi,
          ivShoucang, ivShouqi, ivVideoBofang, ivVideoSetting, llBottomAllView, llBottomView,
          llChapteName, llTime, llVideoContainer, rlZimuRecyclerView, rvSubsectionView,
          sbPlayerViewProgress, superVodPlayerView, tvBeisu, tvDiandu, tvFudu, tvGendu, tvShuangyu,
          tvShunxu, tvVideoItemZimuCn, tvVideoItemZimuEn, tvVideoTime, tvZhangjieXia, tvZhangjieming,
          videoDescCloseBtn, videoDescLay, videoDlnaBtn, videoDlnaCloseBtn, videoDlnaSwitchBtn,
          videoDlnaView, videoFullBottomView, videoFullChangeSubtitlesBtn, videoFullClickReadBtn,
          videoFullDetailsTitle, videoFullDetailsTitleView, videoFullFrontBtn, videoFullNextBtn,
          videoFullPlayBtn, videoFullPlayTime, videoFullReadBtn, videoFullRecyclerView,
          videoFullReduceBtn, videoFullRepeatBtn, videoFullRepeatImg, videoFullRepeatNumType,
          videoFullRvSubsectionView, videoFullSbPlayerViewProgress, videoFullSetBtn,
          videoFullSortBtn, videoFullSpeedBtn, videoFullSubtitlesCloseBtn, videoFullSubtitlesView,
          videoFullTime, videoPlayView, videoRepeatNumType, videoSubtitleView, videoSubtitlesOpenBtn);
    }
    // Reached only through a break. getResourceName turns the id into package:type/entry form; for
    // example, a missing fl_top_video gives a name ending in id/fl_top_video after the package
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resolved name, so a crash report shows which
    // layout id was absent, not just a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
