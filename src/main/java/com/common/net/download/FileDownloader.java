/*
 * Downloads a URL into a file through Retrofit and RxJava, with one shared instance for the whole
 * process. download builds a DownloadBean and a DownloadSubscriber and stores the subscriber under
 * the URL, unsubscribing any earlier one. It then gets an HttpService whose interceptor reports
 * progress to that subscriber and requests the bytes from the bean's progress onward. The body is
 * written to disk on an io thread and the bean is delivered on the main thread. pause and
 * stopDownload set the bean's state, notify its callback and unsubscribe. The bean set and
 * subscriber map are plain HashSet and HashMap with no synchronization.
 */
package com.common.net.download;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.common.net.callback.ProgressCallback;
import com.common.net.http.HttpService;
import com.common.net.http.HttpUtils;
import com.common.net.interceptor.ProgressInterceptor;
import com.common.net.mode.DownloadBean;
import com.common.net.subscriber.DownloadSubscriber;
import com.common.net.utils.HostUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import okhttp3.ResponseBody;

public class FileDownloader {
  private static final String TAG = "FileDownloader";
  /**
   * volatile makes the double-checked lock in getDefault publish a fully built instance to other
   * threads.
   */
  private static volatile FileDownloader mManager;
  //之前已经执行的任务
  private Set<DownloadBean> mDownloadBeanHashMap = new HashSet<>();
  //理论上一个下载地址对应一个 DownloadSubscriber
  private HashMap<String,DownloadSubscriber> mDownloadSubscriberHashMap = new HashMap<>();

  private FileDownloader() {
  }

  public static FileDownloader getDefault() {
    if (mManager == null) {
      synchronized (FileDownloader.class) {
        if (mManager == null) {
          mManager = new FileDownloader();
        }
      }
    }
    return mManager;
  }

  /**
   * Returns silently when context is null or url or path is empty, so the callback gets no signal
   * in those cases.
   */
  public void download(final Context context, final String url, final String path, final ProgressCallback<DownloadBean> callback) {
    if (context == null || TextUtils.isEmpty(url) || TextUtils.isEmpty(path)) {
      return;
    }

    final DownloadBean download = new DownloadBean(url,path,callback);
    //判断当前下载是否已经存在/是否停止.
    if (download == null || mDownloadSubscriberHashMap.get(download.getUrl()) != null) {
      // A subscriber already registered for this URL gets the new bean and is unsubscribed, so
      // only the one created below receives events.
      mDownloadSubscriberHashMap.get(download.getUrl()).setDownloadInfo(download);
      mDownloadSubscriberHashMap.get(download.getUrl()).unsubscribe();
    }
    final DownloadSubscriber downloadSubscriber = new DownloadSubscriber<>(download);


    // Keyed by URL, so a later call for the same URL replaces this entry.
    mDownloadSubscriberHashMap.put(download.getUrl(),downloadSubscriber);
    HttpService httpService;

    // The service is built once per bean; its ProgressInterceptor is bound to the subscriber that
    // existed when the service was created.
    if (mDownloadBeanHashMap.contains(download)) {
      httpService = download.getService();
    } else {
      //缓存已经执行的任务实体
      httpService = getHttpService(context, download.getUrl(),downloadSubscriber);
      download.setService(httpService);
      mDownloadBeanHashMap.add(download);
    }

    // The Range header resumes from the saved offset, e.g. progress 1024 sends "bytes=1024-". The
    // exception thrown inside map reaches the subscriber as onError.
    httpService.downloadFile("bytes=" + download.getProgress() + "-", HostUtils.getUrl(download.getUrl()))
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .map(new Func1<ResponseBody, DownloadBean>() {
          @Override
          public DownloadBean call(ResponseBody responseBody) {
            //写入文件
            if (!writeResponseBodyToDisk(responseBody, new File(download.getPath()), download)) {
              throw new IllegalStateException("Failed to write " + download.getPath());
            }
            return download;
          }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(downloadSubscriber);
  }

  /**
   * 每个url对应一个httpservice.
   */
  private HttpService getHttpService(Context context, String netUrl, DownloadSubscriber downloadSubscriber) {
    HttpUtils.Builder mBuilder = new HttpUtils.Builder(context);
    String baseUrl = HostUtils.getHost(netUrl);
    mBuilder.baseUrl(baseUrl);
    mBuilder.connectTimeout(60);
    // Progress reported by the interceptor goes straight to the subscriber passed in here.
    mBuilder.interceptor(new ProgressInterceptor(downloadSubscriber, true));
    return mBuilder.build().create(HttpService.class);
  }

  public void stopDownload(DownloadBean download) {
    if(download == null) return;

    // The callback must be non-null, as it is dereferenced before the map lookup.
    download.setState(DownloadBean.DownloadState.STOP);
    download.getCallback().onStop();

    if (mDownloadSubscriberHashMap.containsKey(download.getUrl())) {
      mDownloadSubscriberHashMap.get(download.getUrl()).unsubscribe();
      mDownloadSubscriberHashMap.remove(download.getUrl());
    }
  }

  /**
   * Delegates entirely to stopDownload.
   */
  public void deleteDownload(DownloadBean download) {
    stopDownload(download);
  }

  public void pause(DownloadBean download) {
    if(download == null) return;

    download.setState(DownloadBean.DownloadState.PAUSE);
    download.getCallback().onPause();

    if (mDownloadSubscriberHashMap.containsKey(download.getUrl())) {
      mDownloadSubscriberHashMap.get(download.getUrl()).unsubscribe();
      mDownloadSubscriberHashMap.remove(download.getUrl());
    }
  }

  /**
   * Stops each cached bean, then empties both collections, so the next download builds a fresh
   * service.
   */
  public void stopAllDownload() {
      for (DownloadBean downloadBean : mDownloadBeanHashMap) {
          stopDownload(downloadBean);
      }

      mDownloadSubscriberHashMap.clear();
      mDownloadBeanHashMap.clear();

  }

  /**
   * pause removes entries only from the subscriber map, so iterating the bean set here does not
   * change it while it is being walked.
   */
  public void pauseAllDownload() {
    for (DownloadBean downloadBean : mDownloadBeanHashMap) {
      pause(downloadBean);
    }

    mDownloadSubscriberHashMap.clear();
    mDownloadBeanHashMap.clear();
  }

  /**
   * Returns the live set held by the manager, so changes made by the caller affect it.
   */
  public Set<DownloadBean> getDownloadAllData() {
    return mDownloadBeanHashMap;
  }

  @SuppressWarnings("resource")
  private void writeCache(ResponseBody responseBody, File file, DownloadBean downloadBean) throws IOException {
    if (!file.getParentFile().exists())
      file.getParentFile().mkdirs();

    long allLength;
    // A count length of zero is taken as unknown and replaced by the response's own length.
    if (downloadBean.getCountLength() == 0) {
      allLength = responseBody.contentLength();
    } else {
      allLength = downloadBean.getCountLength();
    }
    FileChannel channelOut = null;
    // Open a random access file channel to the file.
    RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rwd");
    channelOut = randomAccessFile.getChannel();
    // Memory map the file then write the buffer to disk.
    MappedByteBuffer mappedBuffer = channelOut.map(FileChannel.MapMode.READ_WRITE,downloadBean.getProgress(), allLength - downloadBean.getProgress());
    byte[] buffer = new byte[1024 * 8];
    int len;
    // Chunks are put into the mapped buffer in order until the stream reports end with -1.
    while ((len = responseBody.byteStream().read(buffer)) != -1) {
      mappedBuffer.put(buffer, 0, len);
    }
    responseBody.byteStream().close();
    if (channelOut != null) {
      channelOut.close();
    }
    if (randomAccessFile != null) {
      randomAccessFile.close();
    }
  }

  /**
   * 将响应内容写入磁盘
   */
  private boolean writeResponseBodyToDisk(ResponseBody body, File file, DownloadBean downloadBean) {
    // The outer try catches IOException raised while closing the streams in the finally block, so
    // every I/O failure ends as false.
    try {
      if (!file.getParentFile().exists())
        file.getParentFile().mkdirs();

      InputStream inputStream = null;
      OutputStream outputStream = null;

      try {
        byte[] fileReader = new byte[4096];
        long fileSize = body.contentLength();
        long fileSizeDownloaded = 0;
        inputStream = body.byteStream();
        // FileOutputStream without append truncates the file, so the content is written from the
        // start of the file.
        outputStream = new FileOutputStream(file);
        while (true) {
          int read = inputStream.read(fileReader);
          if (read == -1) {
            break;
          }
          outputStream.write(fileReader, 0, read);
          fileSizeDownloaded += read;
          // OkHttp reports -1 as the content length when it is unknown, so the logged total can be
          // -1.
          Log.d(TAG, "file download: " + fileSizeDownloaded + " of " + fileSize);
        }
        outputStream.flush();
        return true;
      } catch (IOException e) {
        // Returning false makes the map step in download throw IllegalStateException.
        return false;
      } finally {
        if (inputStream != null) {
          inputStream.close();
        }
        if (outputStream != null) {
          outputStream.close();
        }
      }
    } catch (IOException e) {
      return false;
    }
  }

}
