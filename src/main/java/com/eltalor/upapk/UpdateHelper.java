/*
 * Drives an in-app APK update. checkUpdateInfo shows a confirm dialog when a download URL is
 * given, and confirming opens a progress dialog and starts a Retrofit download. The finished file
 * is handed to the system package installer through a FileProvider URI. Progress reaches the
 * dialog through a handler registered with ProgressHelper, whose client the download service is
 * built with. Every exit except a completed download ends in ChooseListener.ChooseCallBack: -1 for
 * no URL, a null body or a failed or unreadable download, and 1 for declining, back, cancel or an
 * unparseable URL.
 */
package com.eltalor.upapk;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import androidx.core.content.FileProvider;

import com.eltalor.data.Base;
import com.eltalor.file.FileLess;
import com.eltalor.tools.LoggerEx;
import com.eltalor.upapk.tool.DownloadProgressHandler;
import com.eltalor.upapk.tool.ProgressHelper;
import com.elridex.mm.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class UpdateHelper {
	public boolean iscancel = false;
	/**
	 * Static, so the path survives across helper instances; it is written when the body is saved
	 * and read by installApk.
	 */
	public static String saveFileName = "";
	private Context mContext;
	public ChooseListener cListener;
	private SmartAlertDialog noticeDialog;
	public SmartProgressDialog mDownProgress;

	public String apkUrl = "";

	public UpdateHelper(Context context, ChooseListener listener) {
		this.cListener = listener;
		this.mContext = context;
	}

	/*
	 * 外部获得是判断apkurl 来确定是否要进行更新
	 * */
	public void checkUpdateInfo(String apkurl, String updateMessage) {
		apkUrl = apkurl;
		// An empty URL means no update: the listener gets -1 and no dialog appears.
		if (apkUrl.length() > 0) {
			LoggerEx.eLogText("apkUrl:" + apkUrl);
			showNoticeDialog(updateMessage);
		} else {
			notUpdata(-1);
		}
	}

	/**
	 * 显示升级对话框 *
	 */
	private void showNoticeDialog(String message) {
		noticeDialog = new SmartAlertDialog(mContext, R.layout.dialog_up_apk, new OnOkCancelListener() {
			@Override
			public void onOk(){
				noticeDialog.dismiss();
				showDownloadDialog();
			}

			@Override
			public void onCancel() {
				noticeDialog.dismiss();
				notUpdata(1);
			}
		});
		// show() comes before the setters because SmartAlertDialog looks its views up in onCreate,
		// which runs during the first show.
		noticeDialog.show();
		noticeDialog.setMessage(message);
		noticeDialog.setTitle("软件版本更新");
		noticeDialog.setOnKeyListener(new DialogOnKeyListener());
		noticeDialog.setCanceledOnTouchOutside(false);
	}

	/**
	 * Shared by both dialogs. Only the first back press (ACTION_DOWN with no repeat) ends the
	 * update with state 1. Returning false still lets the dialog's own back handling run.
	 */
	public class DialogOnKeyListener implements DialogInterface.OnKeyListener {
		@Override
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

			switch (keyCode) {
				case KeyEvent.KEYCODE_BACK:
					if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
						endDownload(1);
					}
					break;
			}
			return false;
		}
	}

	/**
	 * 显示下载进度框 *
	 */
	protected void showDownloadDialog() {
		mDownProgress = new SmartProgressDialog(mContext, new OnOkCancelListener() {
			@Override
			public void onOk() {

			}

			@Override
			public void onCancel() {
				endDownload(1);
			}
		});
		mDownProgress.setOnKeyListener(new DialogOnKeyListener());
		// The dialog is shown before the download starts, so progress callbacks find its bound
		// views.
		mDownProgress.show();
		retrofitDownload();
	}

	/**
	 * 下载完成后自动安装 *
	 */
	protected void installApk() {
		File apkfile = new File(saveFileName);
		//不存在的话 直接返回
		if (!apkfile.exists()) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// NEW_TASK lets startActivity work even when mContext is not an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The authority must match a FileProvider declared for the app whose paths cover the save
		// directory, or getUriForFile throws.
		Uri data = FileProvider.getUriForFile(mContext, Base.AUTHORITY, apkfile);
		//授予安装程序读取该文件的权限
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.setDataAndType(data, "application/vnd.android.package-archive");
		mContext.startActivity(intent);
	}

	/**
	 * Null-safe relay of the state code; with no listener the result is dropped.
	 */
	private void notUpdata(int state) {
		if (cListener != null) {
			cListener.ChooseCallBack(state);
		}
	}

	public interface ChooseListener {
		void ChooseCallBack(int state);
	}

	/**
	 * Kept so endDownload can cancel an in-flight download; it stays null until retrofitDownload
	 * enqueues.
	 */
	public Call<ResponseBody> call;

	/**
	 * 结束升级
	 */
	public void endDownload(int state) {
		// Cancelling first makes the later onFailure see isCanceled and skip a second report.
		if (call != null) {
			call.cancel();
		}
		if (mDownProgress != null) {
			mDownProgress.dismiss();
		}
		iscancel = true;
		notUpdata(state);
	}

	private void retrofitDownload() {

		URL url = null;
		try {
			url = new URL(apkUrl);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		if (url != null) {
			String file = url.getFile();
			String otatext = apkUrl.substring(0, apkUrl.length() - file.length());
			FileDownloadService apiService = new Retrofit.Builder()
					.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
					.addConverterFactory(GsonConverterFactory.create())
					.baseUrl(otatext + "/")
					//添加拦截器,在拦截器中处理进度条,统计下载进度
					.client(ProgressHelper.addProgress(null).build())
					.build()
					.create(FileDownloadService.class);
			// The handler posts to the main looper, so these dialog calls run on the UI thread.
			ProgressHelper.setProgressHandler(new DownloadProgressHandler() {
				@Override
				protected void onProgress(long bytesRead, long contentLength, boolean done) {
					mDownProgress.setMaxSize((int) contentLength);
					mDownProgress.setProgress((int) bytesRead);
				}
			});
			call = apiService.retrofitDownload(file);
			call.enqueue(new retrofit2.Callback<ResponseBody>() {
				@Override
				public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
					try {
						// Retrofit leaves body() null for unsuccessful HTTP statuses, which ends
						// with -1.
						if (response.body() != null) {
							InputStream is = response.body().byteStream();
							File file = new File(FileLess.APP_CACHE_GLIDE);
							//判断文件目录是否存在
							if (!file.exists()) {
								file.mkdirs();
							}
							saveFileName = FileLess.APP_CACHE_GLIDE + "/" + FileLess.createFile("http//mFileTemp.apk");
							LoggerEx.eLogText("saveFileName:" + saveFileName);

							File file1 = new File(saveFileName);
							FileOutputStream fos = null;
							BufferedInputStream bis = null;
							try {
								// Copies in 1 KB chunks. The nested finally blocks close fos, then
								// bis, then is, each attempted even if an earlier close throws.
								fos = new FileOutputStream(file1);
								bis = new BufferedInputStream(is);
								byte[] buffer = new byte[1024];
								int len;
								while ((len = bis.read(buffer)) != -1) {
									fos.write(buffer, 0, len);
									fos.flush();
								}
							} finally {
								try {
									if (fos != null) {
										fos.close();
									}
								} finally {
									try {
										if (bis != null) {
											bis.close();
										}
									} finally {
										is.close();
									}
								}
							}

                            // Runs only after all streams are closed, so the installer reads a
                            // complete file.
                            installApk();
						} else {
							endDownload(-1);
						}
					} catch (IOException e) {
						e.printStackTrace();
						endDownload(-1);
					}
				}

				@Override
				public void onFailure(Call<ResponseBody> call, Throwable t) {
					// A cancel from endDownload arrives here as a failure; the listener was
					// already told, so it is not reported again.
					if (!call.isCanceled()) {
						endDownload(-1);
					}
				}
			});
		} else {
			// An unparseable URL dismisses the progress dialog and reports 1.
			endDownload(1);
		}
	}
}
