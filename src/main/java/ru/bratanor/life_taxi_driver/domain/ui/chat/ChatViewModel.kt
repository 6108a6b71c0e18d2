/*
 * Connects the chat screen to UserRepository. Each action method launches a coroutine in
 * viewModelScope that calls the matching repository function. Results come back only through the
 * repository LiveData re-exposed below, never as return values. Some actions raise isLoading or
 * isLoadingFile, but nothing here lowers them again, so the screen must call stopLoading or
 * stopLoadingFile once a result arrives.
 */
package ru.bratanor.life_taxi_driver.domain.ui.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.bratanor.life_taxi_driver.data.remote.models.ChatCompleteResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ChatDeleteMessageResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ChatEditMessageResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ChatInfoResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ChatMessagesListResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ChatSendMessageResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ChatUploadAttachmentFileResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ParkChatTitlesResponse
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.domain.models.ChatArgs

class ChatViewModel(
    private val userRepository: UserRepository,
    private val args: ChatArgs
) : ViewModel() {

    /**
     * These are the repository's own LiveData references, so every holder of the same
     * UserRepository instance observes the same values.
     */
    val parkChatTitles: LiveData<ParkChatTitlesResponse> = userRepository.parkChatTitlesResponse
    val chatMessagesList: LiveData<ChatMessagesListResponse> = userRepository.chatMessagesListResponse
    val completeChat: LiveData<ChatCompleteResponse> = userRepository.chatCompleteResponse
    val sendChatMessage: LiveData<ChatSendMessageResponse> = userRepository.chatSendMessageResponse
    val deleteChatMessage: LiveData<ChatDeleteMessageResponse> = userRepository.chatDeleteMessageResponse
    val editChatMessage: LiveData<ChatEditMessageResponse> = userRepository.chatEditMessageResponse
    val uploadAttachmentFile: LiveData<ChatUploadAttachmentFileResponse> = userRepository.chatUploadAttachmentFileResponse
    val chatInfo: LiveData<ChatInfoResponse> = userRepository.chatInfoResponse

    /**
     * isLoading covers the message-list fetch, while isLoadingFile is raised by chat info,
     * complete and upload.
     */
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading
    private val _isLoadingFile = MutableLiveData<Boolean>()
    val isLoadingFile: LiveData<Boolean> = _isLoadingFile

    fun getChatInfo(
        parkId: String,
        userId: String,
        chatId: String
    ) {
        // The flag is set synchronously through value, so this must run on the main thread. It
        // stays true even if the request fails, until stopLoadingFile is called.
        _isLoadingFile.value = true
        viewModelScope.launch {
            userRepository.getChatInfo(parkId, userId, chatId)
        }
    }

    fun getChatMessagesList(
        parkId: String,
        userId: String,
        chatId: String,
        isLoading: Boolean = false
    ) {
        // The flag takes the argument rather than true, so a call with the default false clears
        // the spinner instead of showing it.
        _isLoading.value = isLoading
        viewModelScope.launch {
            userRepository.getChatMessagesList(parkId, userId, chatId)
        }
    }

    fun completeChat(
        parkId: String,
        userId: String,
        chatId: String
    ) {
        // This uses the file flag, not isLoading, so completing a chat shows the same indicator as
        // an upload.
        _isLoadingFile.value = true
        viewModelScope.launch {
            userRepository.completeChat(parkId, userId, chatId)
        }
    }

    fun sendChatMessage(
        parkId: String,
        userId: String,
        chatId: String,
        text: String,
        attachments: String,
        delayedDateTime: String? = null
    ) {
        // Send, delete and edit touch no loading flag, so their outcome shows only in the matching
        // LiveData.
        viewModelScope.launch {
            userRepository.sendChatMessage(parkId, userId, chatId, text, attachments, delayedDateTime,)
        }
    }

    fun deleteChatMessage(
        parkId: String,
        userId: String,
        chatId: String,
        messageId: String
    ) {
        viewModelScope.launch {
            userRepository.deleteChatMessage(parkId, userId, chatId, messageId)
        }
    }

    fun editChatMessage(
        parkId: String,
        userId: String,
        chatId: String,
        messageId: String,
        text: String
    ) {
        viewModelScope.launch {
            userRepository.editChatMessage(parkId, userId, chatId, messageId, text)
        }
    }

    fun uploadChatAttachmentFile(
        parkId: String,
        userId: String,
        chatId: String,
        fileBase64: String,
        fileName: String
    ) {
        // The flag is raised before the coroutine starts, so the indicator is already on while the
        // Base64 payload is being sent.
        _isLoadingFile.value = true
        viewModelScope.launch {
            userRepository.uploadChatAttachmentFile(parkId, userId, chatId, fileBase64, fileName)
        }
    }

    /**
     * The reset methods only delegate, and the state they act on lives in the shared repository.
     */
    fun resetChatMessagesList() {
        userRepository.resetChatMessagesList()
    }

    fun resetCompleteChat() {
        userRepository.resetCompleteChat()
    }

    fun resetSendChatMessage() {
        userRepository.resetSendChatMessage()
    }

    fun resetDeleteChatMessage() {
        userRepository.resetDeleteChatMessage()
    }

    fun resetEditChatMessage() {
        userRepository.resetEditChatMessage()
    }

    fun resetUploadChatAttachmentFile() {
        userRepository.resetUploadChatAttachmentFile()
    }

    fun resetChatInfo() {
        userRepository.resetChatInfo()
    }

    /**
     * Only these two methods lower the flags.
     */
    fun stopLoading() {
        _isLoading.value = false
    }

    fun stopLoadingFile() {
        _isLoadingFile.value = false
    }
}
