/*
 * Folds Either answers through a minimal BaseViewModel and checks that only a Left reaches
 * failureLiveData.
 */
package app.base

import app.result.SimpleText
import app.result.Status2
import either.Either
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {

    private class ResultViewModel : BaseViewModel() {
        var result: String? = null

        fun show(answer: Either<Status2, String>) {
            // fold sends a Left to handleFailure and stores a Right's value in result.
            answer.fold(::handleFailure) { result = it }
        }
    }

    @Test
    fun theLeftBranchGoesToFailureLiveDataAndTheRightOneDoesNot() {
        val viewModel = ResultViewModel()
        viewModel.show(Either.Right("profile"))
        assertEquals("profile", viewModel.result)
        assertNull(viewModel.failureLiveData.value)

        viewModel.show(Either.Left(Status2.Initial))
        assertSame(Status2.Initial, viewModel.failureLiveData.value)
        viewModel.show(Either.Left(SimpleText("{\"errors\":{}}")))
        // The Status2 reaches failureLiveData unchanged: the same Initial object, and a SimpleText
        // whose text is the raw error string.
        assertEquals("{\"errors\":{}}", viewModel.failureLiveData.value?.text)
    }
}
