/*
 * Retrofit endpoint that streams the response body of any full URL through an RxJava Observable.
 */
package download

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

import io.reactivex.Observable as ApiCall

interface DownloadService {

  @Streaming
  @GET
  fun download(@Url url: String): ApiCall<ResponseBody>
}
