// Stand-in for cc.shinichi.library.view.ImagePreviewActivity (BigImageViewPager): pages through the images
// of ImagePreview with zoomable views, an "n/N" indicator, a close button and a button that saves the
// shown image to Pictures/<folder name>.
package cc.shinichi.library.view;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.view.listener.OnBigImagePageChangeListener;

public class ImagePreviewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImagePreview preview = ImagePreview.getInstance();
        List<String> images = preview.getImageList();
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager2 pager = new ViewPager2(this);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Pages are plain PhotoViews. The zoom transition duration and drag-close setting
                // from ImagePreview are not applied here, unlike the library, which uses both for
                // its image views.
                PhotoView view = new PhotoView(parent.getContext());
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                if (preview.isEnableClickClose()) view.setOnClickListener(v -> finish());
                return new RecyclerView.ViewHolder(view) {};
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Each page loads its URL directly with Glide, with no thumbnail-then-origin step
                // and no progress layout. The library follows the load strategy and can report
                // loading progress for origin images.
                Glide.with(ImagePreviewActivity.this).load(images.get(position))
                        .error(preview.getErrorPlaceHolder()).into((ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return images.size();
            }
        });
        root.addView(pager);
        TextView indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setVisibility(preview.isShowIndicator() && images.size() > 1 ? TextView.VISIBLE : TextView.GONE);
        root.addView(indicator, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        int pad = (int) (getResources().getDisplayMetrics().density * 16);
        indicator.setPadding(pad, pad * 2, pad, pad);
        if (preview.isShowCloseButton()) addButton(root, preview.getCloseIconResId(), Gravity.BOTTOM | Gravity.START, pad).setOnClickListener(v -> finish());
        if (preview.isShowDownButton()) {
            addButton(root, preview.getDownIconResId(), Gravity.BOTTOM | Gravity.END, pad)
                    .setOnClickListener(v -> save(images.get(pager.getCurrentItem()), preview.getFolderName()));
        }
        OnBigImagePageChangeListener listener = preview.getBigImagePageChangeListener();
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (listener != null) listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + images.size());
                if (listener != null) listener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (listener != null) listener.onPageScrollStateChanged(state);
            }
        });
        pager.setCurrentItem(Math.max(0, Math.min(preview.getIndex(), images.size() - 1)), false);
        setContentView(root);
    }

    private ImageView addButton(FrameLayout root, int iconResId, int gravity, int margin) {
        ImageView button = new ImageView(this);
        if (iconResId != 0) button.setImageResource(iconResId);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(margin * 3, margin * 3, gravity);
        lp.setMargins(margin, margin, margin, margin * 2);
        root.addView(button, lp);
        return button;
    }

    /** Downloads the image (through Glide's cache) and stores it in Pictures/folder. */
    private void save(String url, String folder) {
        new Thread(() -> {
            boolean saved = false;
            try {
                File file = Glide.with(getApplicationContext()).asFile().load(url).submit().get();
                String name = "IMG_" + System.currentTimeMillis() + ".jpg";
                OutputStream out;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
                    values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + folder);
                    Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    out = uri == null ? null : getContentResolver().openOutputStream(uri);
                } else {
                    File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder);
                    out = dir.mkdirs() || dir.isDirectory() ? new FileOutputStream(new File(dir, name)) : null;
                }
                if (out != null) {
                    try (InputStream in = new FileInputStream(file); OutputStream o = out) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) o.write(buf, 0, n);
                    }
                    saved = true;
                }
            } catch (Exception e) {
                saved = false;
            }
            boolean ok = saved;
            runOnUiThread(() -> Toast.makeText(this, ok ? "已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show());
        }).start();
    }
}
