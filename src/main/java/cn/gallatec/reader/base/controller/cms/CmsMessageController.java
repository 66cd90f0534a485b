/*
 * Handles CMS messages: updating message status for the uid given in a header, posting a message,
 * and paging messages for the back office, each by a direct call to MessageService.
 */
package cn.gallatec.reader.base.controller.cms;

import cn.gallatec.reader.base.entity.Message;
import cn.gallatec.reader.base.service.MessageService;
import cn.gallatec.reader.common.entity.page.OnePage;
import cn.gallatec.reader.common.result.ApiResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/cms/message")
public class CmsMessageController {

    @Autowired
    private MessageService messageService;

    @PutMapping
    public ApiResult<Boolean> update(@RequestHeader(name = "uid") String uid) {
        return messageService.updateMessageStatus(uid);
    }

    @PostMapping
    public ApiResult<Boolean> save(@RequestBody Message message) {
        return messageService.save(message);
    }

    @GetMapping
    public ApiResult<OnePage<Message>> listForCms(Message message, Integer pageNo, Integer pageSize){
        return messageService.messageListForCms(message,pageNo,pageSize);
    }
}
