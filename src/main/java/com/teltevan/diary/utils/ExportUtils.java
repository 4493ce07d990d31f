/*
 * Exports a list of diaries in one of four forms: a single PDF, a single JSON file, a folder of
 * linked HTML pages, or a folder of plain-text files. Each export method first requests storage
 * read and write permission, then builds its output inside an Observable that runs on the IO
 * scheduler and delivers the resulting File on the main thread. On subscription a progress dialog
 * appears, and its cancel callback disposes the stream; the worker checks for disposal before each
 * diary and updates the dialog text after each one. Success hides the dialog and shows a tips
 * dialog with the stored path and a share or copy-path action, while failure hides it and shows a
 * toast. The Background page event paints PDF pages white and frames them with margins that the
 * PDF image scaling takes into account.
 */
package com.teltevan.diary.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;
import com.teltevan.diary.R;
import com.teltevan.diary.common.AppFileDir;
import com.teltevan.diary.dialog.TipsDialog;
import com.teltevan.diary.model.diary.DiaryInfo;
import com.teltevan.diary.model.diary.v6.BlockInfo;
import com.teltevan.diary.model.diary.v6.BlockTextInfo;
import com.teltevan.diary.ui.dairy.DiaryManager;
import com.teltevan.diary.ui.setting.ExportActivity;
import com.teltevan.diary.utils.permissions.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Each public method starts its own export and returns at once; the outcome reaches the user only
 * through dialogs and toasts on the held screen.
 */
public class ExportUtils {
    /**
     * The export screen is used as the permission host, as the context for the export directory,
     * resources and FileProvider, and as the owner of the progress dialog that the workers update.
     */
    private ExportActivity activity;

    public ExportUtils(ExportActivity activity) {
        this.activity = activity;
    }


    /**
     * PDF page event, registered in exportPdf, that runs as each page is finished and gives it a
     * white background and white side and bottom margins.
     */
    public class Background extends PdfPageEventHelper {
        @Override
        public void onEndPage(PdfWriter writer, Document document) {
            // Draws in the layer under the page content, so the white fill sits behind whatever
            // text and images the document placed on the page.
            PdfContentByte cb = writer.getDirectContentUnder();
            Rectangle rect = document.getPageSize();
            cb.setColorFill(BaseColor.WHITE);
            // The rectangle spans the whole page, from its bottom-left corner across its full
            // width and height.
            cb.rectangle(rect.getLeft(), rect.getBottom(), rect.getWidth(), rect.getHeight());
            cb.fill();
            // This second drawing goes in the layer above the content, so the white borders set
            // below cover anything that reaches into the margins.
            PdfContentByte overContent = writer.getDirectContent();
            Rectangle pageSize = document.getPageSize();
            pageSize.setBorder(Rectangle.LEFT | Rectangle.RIGHT | Rectangle.TOP | Rectangle.BOTTOM);
            // Borders are 34 points on the left, right and bottom and 0 on top. exportPdf scales
            // images to the page size minus 68 in width (two side borders) and minus 34 in height
            // (the bottom border), so a scaled image fits inside the frame.
            pageSize.setBorderWidthLeft(34f);
            pageSize.setBorderWidthRight(34f);
            pageSize.setBorderWidthTop(0f);
            pageSize.setBorderWidthBottom(34f);
            pageSize.setBorderColor(BaseColor.WHITE);
            // Variable borders make iText use each side's own width instead of one shared width,
            // which the 0-point top border needs.
            pageSize.setUseVariableBorders(true);
            // Adding the Rectangle draws its configured borders, not just an outline, onto the
            // over-content layer.
            overContent.rectangle(pageSize);
        }
    }

    /**
     * Writes every diary to one timestamped PDF, one diary per page: a title, a grey line with
     * time and place, then text paragraphs and scaled images in block order.
     */
    @SuppressLint("CheckResult")
    public void exportPdf(List<DiaryInfo> diaryInfoList) {
        // The export only starts when the permission request reports true; otherwise the else
        // branch shows a toast.
        new RxPermissions(activity)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean hasPermission) {
                        if (hasPermission) {
                            // The build in subscribe runs on the IO scheduler, disposal also
                            // happens on IO, and onNext and onError run on the main thread so they
                            // can touch dialogs.
                            io.reactivex.Observable.create(new ObservableOnSubscribe<File>() {
                                @Override
                                public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                                    // Set to null before the try so that the fonts below are still
                                    // constructed if createFont throws.
                                    BaseFont bfChinese = null;
                                    try {
                                        // STSong-Light with the UniGB-UCS2-H encoding is one of
                                        // iText's built-in CJK font and encoding pairs, so Chinese
                                        // titles and text can be rendered; the false flag leaves
                                        // the font unembedded.
                                        bfChinese = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H",  false);
                                    } catch (DocumentException e) {
                                    } catch (IOException e) {
                                    }
                                    // The file name is the current time in milliseconds, for
                                    // example 1700000000000.pdf, placed in the export directory.
                                    String pdfPath = AppFileDir.getExportDir(activity) + System.currentTimeMillis() + ".pdf";
                                    // These three are declared outside the try so the finally
                                    // block can close whichever of them were actually created.
                                    FileOutputStream outputStream = null;
                                    Document document = null;
                                    PdfWriter writer = null;
                                    try {
                                        File file = FileUtil.createFile(pdfPath);
                                        // Title text is 32 points and body text is 20 points, both
                                        // in #101010; the date line below is 14 points in #999999.
                                        Font titleFont = new Font(bfChinese,
                                                32, Font.NORMAL);
                                        Font contentFont = new Font(bfChinese,
                                                20, Font.NORMAL);
                                        BaseColor baseColor = new BaseColor(Color.parseColor("#101010"));
                                        titleFont.setColor(baseColor);
                                        contentFont.setColor(baseColor);
                                        Font dateFont = new Font(bfChinese,
                                                14, Font.NORMAL);
                                        baseColor = new BaseColor(Color.parseColor("#999999"));
                                        dateFont.setColor(baseColor);
                                        document = new Document();
                                        outputStream = new FileOutputStream(file);
                                        // Binds the writer to the document and the file stream.
                                        // The page event is set before open so that every page,
                                        // the first one included, gets the background and frame.
                                        writer = PdfWriter.getInstance(document, outputStream);
                                        writer.setPageEvent(new ExportUtils.Background());
                                        document.open();
                                        // The index i drives both the diary lookup and the
                                        // progress text, which shows i + 1 after the diary is
                                        // written.
                                        for (int i = 0; i < diaryInfoList.size(); i++) {
                                            // Cancellation is checked only between diaries.
                                            // Returning here emits nothing, but the finally block
                                            // still closes the document, so a PDF holding the
                                            // diaries written so far remains at pdfPath.
                                            if (emitter.isDisposed()) {
                                                return;
                                            }
                                            // Each diary starts on a fresh page. iText ignores
                                            // newPage on a page that has nothing on it, so the
                                            // first diary does not leave a blank leading page.
                                            document.newPage();
                                            DiaryInfo diaryInfo = diaryInfoList.get(i);
                                            // A title that is null or only whitespace is replaced
                                            // by the diary date in yyyy-MM-dd form.
                                            if (diaryInfo.getTitle() != null && !TextUtils.isEmpty(diaryInfo.getTitle().trim())) {
                                                document.add(new Paragraph(diaryInfo.getTitle(), titleFont));
                                            } else {
                                                document.add(new Paragraph(TimeUtils.getDate(diaryInfo.getDiaryTime(), "yyyy-MM-dd"), titleFont));
                                            }
                                            // Builds the info line from the time plus optional
                                            // place and weather. With city C, area A and weather W
                                            // it becomes "<time> CA W"; with no area, "<time> C
                                            // W"; with no weather, "<time> CA". The area is joined
                                            // to the city with no space.
                                            String info = TimeUtils.getDate(diaryInfo.getDiaryTime(), "yyyy年MM月dd日 HH:mm");
                                            // Area and weather are shown only when there is a
                                            // non-empty city; without a city the line is just the
                                            // time.
                                            if (diaryInfo.getCity() != null && !diaryInfo.getCity().isEmpty()) {
                                                if (diaryInfo.getWeather() == null) {
                                                    if (diaryInfo.getArea() == null) {
                                                        info = info + " " + diaryInfo.getCity();
                                                    } else {
                                                        info = info + " " + diaryInfo.getCity() + diaryInfo.getArea();
                                                    }
                                                } else {
                                                    if (diaryInfo.getArea() == null) {
                                                        info = info + " " + diaryInfo.getCity() + " " + diaryInfo.getWeather();
                                                    } else {
                                                        info = info + " " + diaryInfo.getCity() + diaryInfo.getArea() + " " + diaryInfo.getWeather();
                                                    }
                                                }
                                            }
                                            document.add(new Paragraph(info, dateFont));
                                            // A paragraph holding one space, in the small date
                                            // font, acts as a blank spacer line before the body.
                                            document.add(new Paragraph(" ", dateFont));
                                            // Loads the ordered content blocks for this diary; the
                                            // type of each block decides how it is rendered below.
                                            List<BlockInfo> contentList = DiaryManager.getDiaryContent(activity, diaryInfo);
                                            for (int j = 0; j < contentList.size(); j++) {
                                                BlockInfo block = contentList.get(j);
                                                // 1: text block, 2: image block
                                                if (block.getType() == 1) {
                                                    BlockTextInfo blockTextInfo = block.getTextInfo();
                                                    String text = blockTextInfo.getText();
                                                    // Each Paragraph already ends its own line, so one
                                                    // trailing newline is removed to avoid an extra
                                                    // blank line. "abc\n" becomes "abc", while "abc\n\n"
                                                    // keeps one newline.
                                                    if (text.endsWith("\n")) {
                                                        text = text.substring(0, text.length() - 1);
                                                    }
                                                    document.add(new Paragraph(text, contentFont));
                                                } else if (block.getType() == 2) {
                                                    // Any exception while loading or adding one image is
                                                    // caught so that only that image is skipped and the
                                                    // rest of the diary continues.
                                                    try {
                                                        String path = block.getImageInfo().getPath();
                                                        // An image block without a path produces nothing.
                                                        if (path != null) {
                                                            // Paths on that one host get a fixed
                                                            // image-processing query appended before loading;
                                                            // its parameters give a width and height of 1080 and
                                                            // a jpg format.
                                                            if (path.contains("rubaoo.com")) {
                                                                path += "?imageView2/2/w/1080/h/1080/format/jpg";
                                                            }
                                                            Image image = Image.getInstance(path);
                                                            // On A4 (595 x 842 points) the image is fit within
                                                            // 527 x 808, keeping its aspect ratio, so it stays
                                                            // inside the white frame drawn by Background.
                                                            image.scaleToFit(PageSize.A4.getWidth() - 68, PageSize.A4.getHeight() - 34);
                                                            document.add(image);
                                                        }
                                                    } catch (Exception e) {

                                                    }
                                                }
                                            }
                                            // This runs on the IO thread. The text counts finished
                                            // diaries; for the third of ten it reads
                                            // "正在导出...3/10".
                                            if (activity != null && activity.progressDialog != null) {
                                                activity.progressDialog.setMessage("正在导出..." + (i + 1) + "/" + diaryInfoList.size());
                                            }
                                        }
                                        // Emitted only after the loop finishes every diary, so a
                                        // cancelled export never reaches onNext.
                                        emitter.onNext(file);
                                        emitter.onComplete();
                                    } catch (Exception e) {
                                        emitter.onError(e.getCause());
                                    } finally {
                                        // Runs on success, on error and on a cancellation return,
                                        // closing the document, then the writer, then the stream.
                                        if (document != null) {
                                            document.close();
                                        }
                                        if (writer != null) {
                                            writer.close();
                                        }
                                        if (outputStream != null) {
                                            // An IOException thrown here leaves subscribe, and
                                            // Observable.create forwards it to onError unless the
                                            // stream has already terminated.
                                            outputStream.close();
                                        }
                                    }
                                }
                            }).subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<File>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            // The dialog starts at 0 of the total. Its cancel
                                            // callback disposes the stream, which the worker
                                            // notices at the next diary boundary, so the diary
                                            // being written still finishes.
                                            activity.showProgressDialog("正在导出..." + "0/" + diaryInfoList.size(), dialog -> {
                                                if (!d.isDisposed()) {
                                                    d.dispose();
                                                }
                                            });
                                        }

                                        @Override
                                        public void onNext(File file) {
                                            // Replaces the progress dialog with the result dialog.
                                            // The shown path has the external storage root
                                            // removed: with root /sdcard and file /sdcard/d/1.pdf,
                                            // it shows /d/1.pdf.
                                            activity.hideProgressDialog();
                                            TipsDialog.showTipsDialog(activity, "提示", "导出成功，存储在：" + file.getAbsolutePath().replace(Environment.getExternalStorageDirectory().getPath(), ""), "分享", "完成", new TipsDialog.OnTipsButtonClickListener() {
                                                @Override
                                                public void onPositiveClickListener() {

                                                }

                                                @Override
                                                public void onNegativeClickListener() {
                                                    // The negative callback of the result dialog sends
                                                    // the PDF to another app; the positive callback does
                                                    // nothing.
                                                    try {
                                                        Intent intent = new Intent("android.intent.action.SEND");
                                                        Uri uri = null;
                                                        // From API 24 the file must be shared through a
                                                        // content Uri from FileProvider, and the receiver
                                                        // gets a read grant. The authority is the package
                                                        // name plus ".fileProvider", which has to match a
                                                        // provider declared in the manifest, or
                                                        // getUriForFile throws and the catch shows a toast.
                                                        if (Build.VERSION.SDK_INT >= 24) {
                                                            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", file);
                                                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                        } else {
                                                            uri = Uri.fromFile(file);
                                                        }
                                                        // The same Uri goes both in the data and in
                                                        // EXTRA_STREAM, typed as application/pdf.
                                                        intent.setDataAndType(uri, "application/pdf");
                                                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                                                        activity.startActivity(intent);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                        IToast.show(activity, "调用系统分享失败");
                                                    }
                                                }
                                            });
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // Errors from the build arrive here on the main
                                            // thread; the progress dialog is closed before the
                                            // toast.
                                            e.printStackTrace();
                                            activity.hideProgressDialog();
                                            IToast.show(activity, "生成时出错，PDF导出");
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                        } else {
                            // Reached when the permission request reports false; nothing is
                            // written.
                            IToast.show(activity, "没有权限，无法查看");
                        }
                    }
                });
    }


    /**
     * Serializes the whole diary list, with each diary's blocks embedded as JSON, into one
     * timestamped .json file and offers to share it.
     */
    @SuppressLint("CheckResult")
    public void exportJson(List<DiaryInfo> diaryInfoList) {
        new RxPermissions(activity)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean hasPermission) {
                        if (hasPermission) {
                            // The same IO-to-main pipeline as exportPdf, but the file is written
                            // in one call only after all diaries are prepared.
                            Observable.<File>create(emitter -> {
                                try {
                                    int i = 0;
                                    for (i = 0; i < diaryInfoList.size(); i++) {
                                        // Cancellation before the write leaves no file, because
                                        // nothing is written until after the loop.
                                        if (emitter.isDisposed()) {
                                            return;
                                        }
                                        DiaryInfo diaryInfo = diaryInfoList.get(i);
                                        // Stores each diary's blocks as a JSON string in its
                                        // content field. This changes the DiaryInfo objects in the
                                        // caller's list, and those changed objects are what the
                                        // final toJson serializes.
                                        diaryInfo.setContent(JsonResolverUtil.toJson(DiaryManager.getDiaryContent(activity, diaryInfo)));
                                        if (activity != null && activity.progressDialog != null) {
                                            activity.progressDialog.setMessage("正在导出..." + (i + 1) + "/" + diaryInfoList.size());
                                        }
                                    }
                                    // Serializes the whole list at once; the file name is a
                                    // millisecond timestamp with the .json extension.
                                    File result = FileUtil.write2SDFromString(AppFileDir.getExportDir(activity) + System.currentTimeMillis() + ".json", JsonResolverUtil.toJson(diaryInfoList));
                                    emitter.onNext(result);
                                    emitter.onComplete();
                                } catch (Exception e) {
                                    // The cause of the caught exception is what reaches onError.
                                    emitter.onError(e.getCause());
                                }

                            }).subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<File>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            // Same progress dialog and cancel-to-dispose hookup as
                                            // in exportPdf.
                                            activity.showProgressDialog("正在导出..." + "0/" + diaryInfoList.size(), dialog -> {
                                                if (!d.isDisposed()) {
                                                    d.dispose();
                                                }
                                            });

                                        }

                                        @Override
                                        public void onNext(File file) {
                                            // Shows the shortened path; the negative callback
                                            // shares the JSON file with a text/plain type.
                                            activity.hideProgressDialog();
                                            TipsDialog.showTipsDialog(activity, "提示", "导出成功，存储在：" + file.getAbsolutePath().replace(Environment.getExternalStorageDirectory().getPath(), ""), "分享", "完成", new TipsDialog.OnTipsButtonClickListener() {
                                                @Override
                                                public void onPositiveClickListener() {

                                                }

                                                @Override
                                                public void onNegativeClickListener() {
                                                    try {
                                                        Intent intent = new Intent("android.intent.action.SEND");
                                                        Uri uri;
                                                        if (Build.VERSION.SDK_INT >= 24) {
                                                            // Same FileProvider authority and read grant as the
                                                            // PDF share, for API 24 and above.
                                                            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", file);
                                                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                        } else {
                                                            uri = Uri.fromFile(file);
                                                        }
                                                        // The JSON is offered as text/plain so text-handling
                                                        // apps can receive it.
                                                        intent.setDataAndType(uri, "text/plain");
                                                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                                                        activity.startActivity(intent);
                                                    } catch (Exception e) {
                                                        IToast.show(activity, "调用系统分享失败");
                                                    }
                                                }
                                            });
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            e.printStackTrace();
                                            activity.hideProgressDialog();
                                            // Hides the progress dialog, then reports the failure
                                            // in a toast.
                                            IToast.show(activity, "生成时出错");
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                        } else {
                            // The permission request reported false, so nothing is written.
                            IToast.show(activity, "没有权限，无法查看");
                        }
                    }
                });
    }


    /**
     * Opening part of every diary page: UTF-8 and viewport metadata, the page title, and CSS
     * classes for images, the quote-like "style" block (grey left border), a framed "style1" block
     * and a flex row. It ends inside an open "content" div that htmlFooter closes.
     */
    private static final String htmlHead = "<html>\n" +
            "<head>\n" +
            "    <meta http-equiv=\"Content-Type\" content=\"text/html;charset=utf-8\"/>\n" +
            "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0;\">\n" +
            "    <meta http-equiv=\"X-UA-Compatible\" content=\"IE=EmulateIE8\"/>\n" +
            "   <title>\n" +
            "        拾忆日记\n" +
            "    </title>\n" +
            "</head>\n" +
            "<style>\n" +
            "    img {\n" +
            "        width: 100%;\n" +
            "    }\n" +
            "\n" +
            "    body {\n" +
            "        padding: 0px;\n" +
            "        margin: 0px;\n" +
            "        background: white;\n" +
            "    }\n" +
            "\n" +
            "    .content {\n" +
            "        margin-left: 16px;\n" +
            "        margin-right: 16px;\n" +
            "        background: white;\n" +
            "    }\n" +
            "\n" +
            "    div.style {\n" +
            "        font: 12px normal helvetica, sans-serif;\n" +
            "        margin-top: 10px;\n" +
            "        margin-bottom: 10px;\n" +
            "        padding-left: 10px;\n" +
            "        padding-right: 10px;\n" +
            "        border-left: 4px solid #ccc;\n" +
            "    }\n" +
            "\n" +
            "    div.style1 {\n" +
            "        font: 14px normal helvetica, sans-serif;\n" +
            "        margin-top: 10px;\n" +
            "        margin-bottom: 10px;\n" +
            "        padding-left: 10px;\n" +
            "        padding-top: 2px;\n" +
            "        padding-right: 10px;\n" +
            "        padding-bottom: 2px;\n" +
            "        border: 4px double #ffb2b2;\n" +
            "\n" +
            "    }\n" +
            "\n" +
            "    .flex {\n" +
            "        display: -webkit-box;\n" +
            "        display: -ms-flexbox;\n" +
            "        display: flex;\n" +
            "        -webkit-box-align: center;\n" +
            "        -ms-flex-align: center;\n" +
            "        align-items: center;\n" +
            "        -webkit-box-pack: justify;\n" +
            "        -ms-flex-pack: justify;\n" +
            "        justify-content: space-between;\n" +
            "    }\n" +
            "\n" +
            "</style>\n" +
            "<body>\n" +
            "<div class=\"content\" style=\" padding-top: 2px;padding-bottom: 84px\">";

    /**
     * Closing part of every diary page. Its first "</div>" closes the body div that exportHtml
     * opens after the date line, and the second closes the "content" div from htmlHead. The script
     * toggles the element with id audio1 and swaps the btn image between the play and pause icons
     * in res.
     */
    private static final String htmlFooter = "    </div>\n" +
            "</div>\n" +
            "\n" +
            "</body>\n" +
            "<script>\n" +
            "    var audio = document.getElementById('audio1');\n" +
            "    var btn1 = document.getElementById('btn');\n" +
            "    audio.load();\n" +
            "    playmp3 = function () {\n" +
            "        if (audio !== null) {\n" +
            "            // alert(audio.paused);\n" +
            "            if (audio.paused) {\n" +
            "                btn1.src = \"./../../../res/icon_pause.png\";\n" +
            "                audio.play();\n" +
            "\n" +
            "            } else {\n" +
            "                btn1.src = \"./../../../res/icon_play.png\";\n" +
            "                audio.pause();\n" +
            "            }\n" +
            "        }\n" +
            "    }\n" +
            "    audio.addEventListener('ended', function () {\n" +
            "        btn1.src = \"./../../../res/icon_play.png\";\n" +
            "    }, false);\n" +
            "\n" +
            "</script>\n" +
            "</html>";

    /**
     * Builds a timestamped folder with one HTML page per diary that has content, an index.html
     * linking them by date, and a res folder holding the icons those pages use.
     */
    @SuppressLint("CheckResult")
    public void exportHtml(List<DiaryInfo> diaryInfoList) {
        new RxPermissions(activity)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean hasPermission) {
                        if (hasPermission) {
                            Observable.<File>create(emitter -> {
                                try {
                                    String time = System.currentTimeMillis() + "";
                                    // The output root is <export dir>/html/<millis>. Pages go
                                    // under view/ and icons under res/.
                                    String htmlPath = AppFileDir.getExportDir(activity) + File.separator + "html" + File.separator + time;
                                    FileUtil.createFileDir(htmlPath);
                                    StringBuilder indexHtml = new StringBuilder();
                                    int i = 0;
                                    for (i = 0; i < diaryInfoList.size(); i++) {
                                        // A cancelled export returns before any index or icons are
                                        // written, leaving only the pages done so far.
                                        if (emitter.isDisposed()) {
                                            return;
                                        }
                                        DiaryInfo diaryInfo = diaryInfoList.get(i);
                                        List<BlockInfo> contentList = DiaryManager.getDiaryContent(activity, diaryInfo);
                                        // Diaries with no blocks get neither a page nor an index
                                        // entry. The continue also skips the progress update for
                                        // that diary.
                                        if (contentList == null || contentList.size() == 0) {
                                            continue;
                                        }
                                        // The index header is added only once the first diary with
                                        // content appears, so an empty index later means no diary
                                        // was exported.
                                        if (indexHtml.length() == 0) {
                                            indexHtml.append("<html>\n" +
                                                    "<head>\n" +
                                                    "    <meta http-equiv=\"Content-Type\" content=\"text/html;charset=utf-8\"/>\n" +
                                                    "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0;\">\n" +
                                                    "    <meta http-equiv=\"X-UA-Compatible\" content=\"IE=EmulateIE8\"/>\n" +
                                                    "    <title>\n" +
                                                    "        拾忆日记\n" +
                                                    "    </title>\n" +
                                                    "   \n" +
                                                    "</head>");
                                            indexHtml.append("<body>");
                                        }
                                        // The slashes in the date pattern nest the page three
                                        // levels below the root, as
                                        // view/<yyyy>/<MM>/<dd>_<id>.html. The id keeps two
                                        // diaries from the same day apart.
                                        String viewPath = File.separator + "view" + File.separator + TimeUtils.getDate(diaryInfo.getDiaryTime(), "yyyy/MM/dd") + "_" + diaryInfo.getId() + ".html";
                                        String filePath = htmlPath + viewPath;
                                        indexHtml.append("<p>");
                                        // The index link text is the diary's full date and time.
                                        indexHtml.append("<a href=\"./" + viewPath + "\">");
                                        indexHtml.append("<span style=\"color:#101010;font-size:18px;line-height:1.5em\"><b>");
                                        indexHtml.append(TimeUtils.getDate(diaryInfo.getDiaryTime(), "yyyy年MM月dd日 HH:mm"));
                                        indexHtml.append("</b></span></a></p>");


                                        StringBuilder html = new StringBuilder();
                                        html.append(htmlHead);
                                        html.append("<p style=\"font-size: 20px;color: #444444\">");
                                        // Unlike the PDF and TXT exports, the title is not
                                        // trimmed, so only a null or empty title falls back to the
                                        // date.
                                        if (!TextUtils.isEmpty(diaryInfo.getTitle())) {
                                            html.append(diaryInfo.getTitle());
                                        } else {
                                            html.append(TimeUtils.getDate(diaryInfo.getDiaryTime(), "yyyy年MM月dd日"));
                                        }
                                        html.append("</p>");
                                        html.append("<p style=\"font-size: 12px;color: #999999;  margin-top: -8px;\">写于&nbsp" + TimeUtils.getDate(diaryInfo.getDiaryTime(), "yyyy/MM/dd HH:mm") + "</p>");
                                        // This body div stays open through the blocks and is
                                        // closed by the first "</div>" in htmlFooter.
                                        html.append("<div>");


                                        for (int j = 0; j < contentList.size(); j++) {
                                            BlockInfo block = contentList.get(j);
                                            // 2: image, 3: separator, 4: music, 1: text
                                            if (block.getType() == 2) {
                                                // The image path is inserted as the src unchanged,
                                                // so the page shows whatever location the block
                                                // stores.
                                                html.append("<img style=\"margin-top: 1px;margin-bottom: 1px\" src=\"" + block.getImageInfo().getPath() + "\">");
                                            } else if (block.getType() == 3) {
                                                html.append("<hr>");
                                            } else if (block.getType() == 4) {
                                                // Icon paths ./../../../res climb from
                                                // view/<yyyy>/<MM>/ back to the root where the res
                                                // folder is written. Every music card uses the ids
                                                // btn and audio1, which the footer script looks up.
                                                html.append(" <div style=\"background: #f0f0f0;border-radius:4px;height: 60px\">\n" +
                                                        "            <div style=\"display: flex;height: 60px;width: 100%\">\n" +
                                                        "                <div style=\"width: 60px;height: 60px; \">\n" +
                                                        "                    <img src=\"./../../../res/icon_music.png\"\n" +
                                                        "                         style=\"border-bottom-left-radius:4px;border-top-left-radius:4px;\">\n" +
                                                        "                </div>\n" +
                                                        "                <div style=\"height: 100%;margin-left:8px;margin-top:5px;margin-bottom:5px;flex: 1; line-height: 50px\">\n" +
                                                        "                    <p style=\"font-size:16px;color: #19a562;margin-bottom: 0;margin-top:0\">" + block.getMusicInfo().getMusicName() + "-" + block.getMusicInfo().getMusicAuthor() + "</p>\n" +
                                                        "                </div>\n" +
                                                        "                <div style=\"width: 60px;height: 100%;\" align=\"center\">\n" +
                                                        "                    <img id=\"btn\" src=\"./../../../res/icon_play.png\"\n" +
                                                        "                         style=\"width: 24px;height: 24px;margin-top: 18px\" onclick=\"playmp3()\">\n" +
                                                        "                    <audio id=\"audio1\" >\n" +
                                                        "                        <source src=\"" + block.getMusicInfo().getPath() + "\" type=\"audio/mpeg\">\n" +
                                                        "                    </audio>\n" +
                                                        "                </div>\n" +
                                                        "\n" +
                                                        "            </div>\n" +
                                                        "        </div>");
                                            } else if (block.getType() == 1) {
                                                BlockTextInfo blockTextInfo = block.getTextInfo();
                                                // Text blocks with block type 6 are centred, type 3
                                                // uses the bordered "style" class, and all others
                                                // are left-aligned. Each div's id is the block's
                                                // index j.
                                                if (blockTextInfo.getBlockType() == 6) {
                                                    html.append("<div id=\"" + j + "\" style=\"color: #555555;letter-spacing:0.5px;text-align:center\">");
                                                } else if (blockTextInfo.getBlockType() == 3) {
                                                    html.append("<div class=\"style\" id=\"" + j + "\" style=\"color: #555555;letter-spacing:0.5px;text-align:left\">");
                                                } else {
                                                    html.append(" <div id=\"" + j + "\" style=\"color: #555555;letter-spacing:0.5px;text-align:left\">");
                                                }
                                                // The block's markup is produced by HtmlUtil
                                                // according to the diary's data type.
                                                html.append(HtmlUtil.toHtml(block, diaryInfo.getDataType()));
                                                html.append("</div>");
                                            }

                                        }
                                        html.append(htmlFooter);
                                        // Each page is written as soon as it is complete, before
                                        // the progress text moves on.
                                        FileUtil.write2SDFromString(filePath, html.toString());

                                        if (activity != null && activity.progressDialog != null) {
                                            activity.progressDialog.setMessage("正在导出..." + (i + 1) + "/" + diaryInfoList.size());
                                        }
                                    }
                                    // The index and icons are written only if at least one page
                                    // was produced.
                                    if (indexHtml.length() > 0) {
                                        indexHtml.append("</body></html>");
                                        String indexHtmlPath = htmlPath + File.separator + "index.html";
                                        FileUtil.write2SDFromString(indexHtmlPath, indexHtml.toString());
                                        try {
                                            // The three icons are decoded from app resources and
                                            // saved as PNGs under res. Any exception or
                                            // OutOfMemoryError here is caught, so the export still
                                            // succeeds, though the pages then have no icons.
                                            FileUtil.saveBitmapTpPng(htmlPath + File.separator + "res", "icon_music.png", BitmapFactory.decodeResource(activity.getResources(), R.mipmap.icon_html_music));
                                            FileUtil.saveBitmapTpPng(htmlPath + File.separator + "res", "icon_play.png", BitmapFactory.decodeResource(activity.getResources(), R.mipmap.icon_html_play));
                                            FileUtil.saveBitmapTpPng(htmlPath + File.separator + "res", "icon_pause.png", BitmapFactory.decodeResource(activity.getResources(), R.mipmap.icon_html_pause));
                                        }catch (Exception | OutOfMemoryError e){

                                        }

                                    }
                                    // Emits the root folder rather than a single file, even when
                                    // no page was written.
                                    emitter.onNext(new File(htmlPath));
                                    emitter.onComplete();
                                } catch (Exception e) {
                                    emitter.onError(e.getCause());
                                }
                            }).subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<File>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            activity.showProgressDialog("正在导出..." + "0/" + diaryInfoList.size(), dialog -> {
                                                if (!d.isDisposed()) {
                                                    d.dispose();
                                                }
                                            });

                                        }

                                        @Override
                                        public void onNext(File file) {
                                            activity.hideProgressDialog();
                                            // For a folder the result dialog offers to copy the
                                            // path instead of sharing it.
                                            TipsDialog.showTipsDialog(activity, "提示", "导出成功，存储在：" + file.getAbsolutePath().replace(Environment.getExternalStorageDirectory().getPath(), ""), "复制路径", "完成", new TipsDialog.OnTipsButtonClickListener() {
                                                @Override
                                                public void onPositiveClickListener() {

                                                }

                                                @Override
                                                public void onNegativeClickListener() {
                                                    // Copies the folder's full absolute path, not the
                                                    // shortened one shown in the message.
                                                    StringUtil.copy(activity, file.getAbsolutePath());
                                                }
                                            });
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            e.printStackTrace();
                                            activity.hideProgressDialog();
                                            // Hides the progress dialog before showing the failure
                                            // toast.
                                            IToast.show(activity, "生成时出错");
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                        } else {
                            // The permission request reported false, so no folder is created.
                            IToast.show(activity, "没有权限，无法查看");
                        }
                    }
                });
    }


    /**
     * Writes one plain-text file per diary holding its title, its date and its text blocks, under
     * a timestamped txt folder, then offers to copy the folder path.
     */
    @SuppressLint("CheckResult")
    public void exportTxt(List<DiaryInfo> diaryInfoList) {
        new RxPermissions(activity)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean hasPermission) {
                        if (hasPermission) {
                            Observable.<File>create(emitter -> {
                                String time = System.currentTimeMillis() + "";
                                // The output root is <export dir>/txt/<millis>.
                                String txtPath = AppFileDir.getExportDir(activity) + File.separator + "txt" + File.separator + time;
                                // This call is outside the try, but an exception thrown here still
                                // leaves subscribe, and Observable.create routes it to onError.
                                FileUtil.createFileDir(txtPath);
                                try {
                                    int i = 0;
                                    for (i = 0; i < diaryInfoList.size(); i++) {
                                        if (emitter.isDisposed()) {
                                            return;
                                        }
                                        DiaryInfo diaryInfo = diaryInfoList.get(i);
                                        // As in the HTML export, the date pattern nests files as
                                        // <yyyy>/<MM>/<dd>_<id>.txt under the root.
                                        String relativePath = File.separator + TimeUtils.getDate(diaryInfo.getDiaryTime(), "yyyy/MM/dd") + "_" + diaryInfo.getId() + ".txt";
                                        String filePath = txtPath + relativePath;
                                        StringBuilder stringBuilder = new StringBuilder();
                                        // The header is the title, or the yyyy-MM-dd date for a
                                        // blank title, then "写于 " with the date and time, then an
                                        // empty line. The header lines end in \r\n.
                                        if (diaryInfo.getTitle() != null && !TextUtils.isEmpty(diaryInfo.getTitle().trim())) {
                                            stringBuilder.append(diaryInfo.getTitle());
                                            stringBuilder.append("\r\n");
                                            stringBuilder.append("写于 " + TimeUtils.getDate(diaryInfo.getDiaryTime(), "yyyy/MM/dd HH:mm"));
                                            stringBuilder.append("\r\n");
                                            stringBuilder.append("\r\n");
                                        } else {
                                            stringBuilder.append(TimeUtils.getDate(diaryInfo.getDiaryTime(), "yyyy-MM-dd"));
                                            stringBuilder.append("\r\n");
                                            stringBuilder.append("写于 " + TimeUtils.getDate(diaryInfo.getDiaryTime(), "yyyy/MM/dd HH:mm"));
                                            stringBuilder.append("\r\n");
                                            stringBuilder.append("\r\n");
                                        }
                                        List<BlockInfo> contentList = DiaryManager.getDiaryContent(activity, diaryInfo);
                                        // Only type 1 text blocks are written; images, separators
                                        // and music blocks are left out.
                                        for (int j = 0; j < contentList.size(); j++) {
                                            BlockInfo block = contentList.get(j);
                                            // only text blocks are exported
                                            if (block.getType() == 1) {
                                                BlockTextInfo blockTextInfo = block.getTextInfo();
                                                String text = blockTextInfo.getText();
                                                // One trailing newline is dropped and a single \n is
                                                // appended, so "abc\n" gives one line. Body lines
                                                // end in \n, unlike the \r\n header lines.
                                                if (text.endsWith("\n")) {
                                                    text = text.substring(0, text.length() - 1);
                                                }
                                                stringBuilder.append(text);
                                                stringBuilder.append("\n");
                                            }
                                        }
                                        // Each diary's file is written before the progress text
                                        // updates; a cancellation keeps the files written so far.
                                        FileUtil.write2SDFromString(filePath, stringBuilder.toString());
                                        if (activity != null && activity.progressDialog != null) {
                                            activity.progressDialog.setMessage("正在导出..." + (i + 1) + "/" + diaryInfoList.size());
                                        }
                                    }
                                    // Emits the root folder for the copy-path dialog.
                                    emitter.onNext(new File(txtPath));
                                    emitter.onComplete();
                                } catch (Exception e) {
                                    emitter.onError(e.getCause());
                                }
                            }).subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<File>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            activity.showProgressDialog("正在导出..." + "0/" + diaryInfoList.size(), dialog -> {
                                                if (!d.isDisposed()) {
                                                    d.dispose();
                                                }
                                            });

                                        }

                                        @Override
                                        public void onNext(File file) {
                                            activity.hideProgressDialog();
                                            // Same copy-path dialog as the HTML export; the
                                            // negative callback copies the full absolute folder
                                            // path.
                                            TipsDialog.showTipsDialog(activity, "提示", "导出成功，存储在：" + file.getAbsolutePath().replace(Environment.getExternalStorageDirectory().getPath(), ""), "复制路径", "完成", new TipsDialog.OnTipsButtonClickListener() {
                                                @Override
                                                public void onPositiveClickListener() {

                                                }

                                                @Override
                                                public void onNegativeClickListener() {
                                                    StringUtil.copy(activity, file.getAbsolutePath());
                                                }
                                            });
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            e.printStackTrace();
                                            activity.hideProgressDialog();
                                            // Hides the progress dialog, then reports the failure
                                            // in a toast.
                                            IToast.show(activity, "生成时出错");
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                        } else {
                            IToast.show(activity, "没有权限，无法查看");
                        }
                    }
                });
    }
}
