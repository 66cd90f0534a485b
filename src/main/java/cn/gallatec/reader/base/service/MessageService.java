/*
 * Stores messages for users and marks them read: new messages start unread (0), the CMS list pages
 * by example, and marking read sets all of a uid's messages to 1.
 */
package cn.gallatec.reader.base.service;

import cn.gallatec.reader.base.entity.Message;
import cn.gallatec.reader.base.repository.MessageRepository;
import cn.gallatec.reader.common.entity.page.OnePage;
import cn.gallatec.reader.common.result.ApiResult;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.*;
import org.springframework.stereotype.Service;

@Service
public class MessageService {

  @Autowired
  private MessageRepository messageRepository;

  public ApiResult<Boolean> save(Message message) {
    // Replaces any readStatus the caller sent, so each saved message starts unread.
    message.setReadStatus(0);
    messageRepository.save(message);
    return ApiResult.ok(true);
  }

  public ApiResult<OnePage<Message>> messageListForCms(Message message, Integer pageNo, Integer pageSize) {
    return ApiResult.ok(OnePage.of(
        messageRepository.findAll(Example.of(message), OnePage.pageable(pageNo, pageSize, Sort.unsorted()))));
  }

  /**
   * Marks every message of the uid read in one saveAll; an unknown uid gives an empty list and
   * still returns true.
   */
  public ApiResult<Boolean> updateMessageStatus(String uid) {
    List<Message> messages = messageRepository.findByUid(uid);
    messages.forEach(message -> message.setReadStatus(1));
    messageRepository.saveAll(messages);
    return ApiResult.ok(true);
  }
}
