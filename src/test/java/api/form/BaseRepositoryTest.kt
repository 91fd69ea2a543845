/*
 * Runs handleResponse of a bare BaseRepository on calls that answer at once, and checks how each
 * outcome becomes Either: success bodies are mapped, while HTTP errors and thrown exceptions
 * become Status2 values.
 */
package api.form

import app.result.Status2
import either.Either
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Timeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.UnknownHostException

@RunWith(RobolectricTestRunner::class)
class BaseRepositoryTest {

    /**
     * An empty anonymous subclass, so the tests exercise BaseRepository's own handleResponse.
     */
    private val repository = object : BaseRepository() {}

    // A call that answers at once with the given response, or throws the given error.
    private class AnsweredCall(private val answer: () -> Response<String>) : Call<String> {
        override fun execute(): Response<String> = answer()
        /**
         * The lambda runs inside execute, so a thrown exception leaves execute just as a failed
         * request would; enqueue is not supported.
         */
        override fun enqueue(callback: Callback<String>) = throw UnsupportedOperationException()
        override fun isExecuted() = false
        override fun cancel() {}
        override fun isCanceled() = false
        override fun clone(): Call<String> = this
        override fun request(): Request = Request.Builder().url("http://127.0.0.1/").build()
        override fun timeout(): Timeout = Timeout.NONE
    }

    /**
     * Each body maps to its length and "" is the fallback body, so "hello" yields Right(5) and a
     * missing body yields Right(0), the length of "".
     */
    private fun call(answer: () -> Response<String>) =
        repository.handleResponse(AnsweredCall(answer), { it.length }, "")

    @Test
    fun aSuccessIsMappedAndAMissingBodyFallsBackToTheDefault() {
        assertEquals(Either.Right(5), call { Response.success("hello") })
        assertEquals(Either.Right(0), call { Response.success<String>(201, null) })
    }

    @Test
    fun httpErrorsCarryTheServersErrorTextOrTheirStatus() {
        val json = """{"errors":{"form_errors":{},"general_errors":["Wrong password"]}}"""
        // The 400 body follows the errors/general_errors shape, and the Left's text must contain
        // its message.
        val badRequest = call { Response.error(400, json.toResponseBody("application/json".toMediaType())) }
        val text = ((badRequest as Either.Left).a as Status2.Text).text
        assertTrue(text.contains("Wrong password"))
        // Empty-bodied 401 and 500 answers map to the shared objects Status2.Empty2 and
        // Status2.Loading, checked by identity.
        assertSame(Status2.Empty2, (call { Response.error(401, "".toResponseBody()) } as Either.Left).a)
        assertSame(Status2.Loading, (call { Response.error(500, "".toResponseBody()) } as Either.Left).a)
    }

    @Test
    fun noNetworkIsInitialAndOtherFailuresBecomeText() {
        assertSame(Status2.Initial, (call { throw UnknownHostException("no network") } as Either.Left).a)
        assertTrue((call { throw IllegalStateException("broken") } as Either.Left).a is Status2.Text)
    }
}
