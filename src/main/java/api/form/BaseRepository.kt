package api.form

import android.util.Log
import app.result.SimpleText
import app.result.Status2
import either.Either
import java.net.UnknownHostException
import org.json.JSONObject
import retrofit2.Call

/**
 * Base of the repositories: runs a Retrofit call and maps its outcome to an Either.
 */
abstract class BaseRepository {

    // runs the call and maps its HTTP code to a result or a status

    fun <T : Any, R : Any> handleResponse(
        call: Call<T>,
        transform: (T) -> R,
        default: T // used when the response body is null
    ): Either<Status2, R> {
        return try {
            // execute() blocks the calling thread until the response arrives. A Retrofit Call runs
            // only once, so an already used Call ends in the outer catch.
            val response = call.execute()
            var jObjError: JSONObject? = null
            Log.e("request", "Repo response raw-> " + response.raw())
            try {
                 // errorBody is null on a success, so JSONObject throws here and jObjError stays
                 // null. A non JSON error body also leaves it null. The error body stream can be
                 // read only once.
                 jObjError = JSONObject(response.errorBody()?.string())
                Log.e("request", "Repo responseErrorBody jObjError-> " + jObjError)
            } catch (e: Exception) {
                // the body may hold tokens, so only whether one came is logged
                val catch = response.body()
                Log.e("request", "Repo response catch-> " + (if (catch != null) "body received" else "null"))
            }
            // 200 and 201 become Right. 400 and any unlisted code carry the error JSON as text,
            // 401 maps to Empty2 and 500 to Loading.
            when (response.code()) {
                200, 201 -> {
                    // A success with a null body is mapped from the given entity instead, so the
                    // mapper never sees null.
                    val body = response.body() ?: default
                    Either.Right(transform(body))

                }
               // The text is "null" when the error body was missing or not valid JSON.
               400 -> Either.Left(SimpleText("$jObjError"))
               401 -> Either.Left(Status2.Empty2.instance)
               500 -> Either.Left(Status2.Loading.instance)

                else -> Either.Left(SimpleText("$jObjError"))
            }
        } catch (ex: Throwable) {
            Log.e("TAG", "request: exception++>  " + ex)
            // A host that cannot be resolved, such as with no network, maps to Initial. Any other
            // failure becomes SimpleText holding the exception text.
            if(ex is UnknownHostException){
                Either.Left(Status2.Initial.instance)
            }else{
                Either.Left(SimpleText("exception++>  " +  ex))
            }

        }
    }
}
