package com.quareren.primefieldapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quareren.primefieldapp.database.DatabaseUtils;
import com.quareren.primefieldapp.model.AudioModel;
import com.quareren.primefieldapp.model.TempImagesModel;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows what the agent has attached to the customer being captured, read from the temp
 * tables (TempImageDetail, TempAudioDetail) so the list always matches what will be saved.
 * Every entry has a Remove button that deletes its row and redraws the list. Views are built
 * in code.
 */
public class CapImageController {

    // Thumbnail side in dp, and the largest bitmap side decoded for it in px
    private static final int THUMB_SIZE_DP = 100;
    private static final int THUMB_DECODE_PX = 300;

    private Context mContext;

    public CapImageController(Context context) {
        this.mContext = context;
    }

    /**
     * Shows the customer's captured photos (TempImageDetail rows) in root as thumbnails, each with
     * a Remove button. Replaces whatever root showed before; an empty list leaves root empty.
     */
    public void attachToRoot(final LinearLayout root, final long customerId) {
        if (root == null) {
            return;
        }
        root.removeAllViews();
        ArrayList<TempImagesModel> images = DatabaseUtils.getAllTempImages(mContext, customerId);
        for (final TempImagesModel image : images) {
            View preview = buildImagePreview(image.getImage());
            root.addView(buildItem(preview, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DatabaseUtils.deleteTempImageById(mContext, image.getId());
                    attachToRoot(root, customerId);
                }
            }));
        }
    }

    /**
     * Shows the documents attached for "Claims Paid" (TempImageDetail rows): images as
     * thumbnails, other files (pdf) by file name, each with a Remove button.
     */
    public void showClaimPaidSelectedDocuments(final LinearLayout root, final long customerId) {
        if (root == null) {
            return;
        }
        root.removeAllViews();
        ArrayList<TempImagesModel> documents = DatabaseUtils.getAllTempImages(mContext, customerId);
        for (final TempImagesModel document : documents) {
            View preview = buildImagePreview(document.getImage());
            root.addView(buildItem(preview, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DatabaseUtils.deleteTempImageById(mContext, document.getId());
                    showClaimPaidSelectedDocuments(root, customerId);
                }
            }));
        }
    }

    /**
     * Lists the customer's picked call recordings (TempAudioDetail rows) in root by file name,
     * each with a Remove button.
     */
    public void attachToRootAudio(final LinearLayout root, final long customerId, final long companyId) {
        if (root == null) {
            return;
        }
        root.removeAllViews();
        ArrayList<AudioModel> audios = DatabaseUtils.getAudioList(mContext, customerId, companyId, "TempAudioDetail", false);
        for (final AudioModel audio : audios) {
            LinearLayout row = new LinearLayout(mContext);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            int padding = dp(4);
            row.setPadding(padding, padding, padding, padding);

            TextView name = new TextView(mContext);
            String fileName = audio.getFileName();
            if (TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(audio.getFilePath())) {
                fileName = new File(audio.getFilePath()).getName();
            }
            name.setText(fileName);
            name.setSingleLine(true);
            name.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            name.setPadding(0, 0, dp(8), 0);
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

            Button remove = buildRemoveButton(fileName);
            remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DatabaseUtils.deleteTempAudioById(mContext, audio.getId());
                    attachToRootAudio(root, customerId, companyId);
                }
            });
            row.addView(remove, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            root.addView(row, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    // A thumbnail when the file decodes as an image, otherwise its file name
    private View buildImagePreview(String path) {
        int size = dp(THUMB_SIZE_DP);
        Bitmap bitmap = TextUtils.isEmpty(path) ? null : FileManager.decodeScaled(path, THUMB_DECODE_PX);
        if (bitmap != null) {
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageBitmap(bitmap);
            imageView.setContentDescription(new File(path).getName());
            imageView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            return imageView;
        }
        TextView name = new TextView(mContext);
        name.setText(TextUtils.isEmpty(path) ? "" : new File(path).getName());
        name.setGravity(Gravity.CENTER);
        name.setMaxLines(4);
        name.setEllipsize(TextUtils.TruncateAt.END);
        int padding = dp(4);
        name.setPadding(padding, padding, padding, padding);
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.WHITE);
        border.setStroke(Math.max(1, dp(1)), Color.GRAY);
        name.setBackground(border);
        name.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        return name;
    }

    // Preview above a Remove button
    private View buildItem(View preview, View.OnClickListener onRemove) {
        LinearLayout item = new LinearLayout(mContext);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = dp(4);
        item.setPadding(padding, padding, padding, padding);
        item.addView(preview);

        CharSequence description = preview.getContentDescription();
        if (description == null && preview instanceof TextView) {
            description = ((TextView) preview).getText();
        }
        Button remove = buildRemoveButton(description == null ? "" : description.toString());
        remove.setOnClickListener(onRemove);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                dp(THUMB_SIZE_DP), ViewGroup.LayoutParams.WRAP_CONTENT);
        item.addView(remove, params);

        item.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return item;
    }

    private Button buildRemoveButton(String name) {
        Button remove = new Button(mContext);
        remove.setText("Remove");
        remove.setAllCaps(false);
        remove.setContentDescription("Remove " + name);
        return remove;
    }

    private int dp(int value) {
        return Math.round(value * mContext.getResources().getDisplayMetrics().density);
    }
}
