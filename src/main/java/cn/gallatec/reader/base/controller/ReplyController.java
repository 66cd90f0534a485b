/*
 * Handles replies under /reply: posting a reply for the uid in the header, and paging replies in
 * NORMAL status. The save path validates its input, stamps the caller's uid and a default channel,
 * and then delegates to ReplyService. The list path forces the status filter and converts a
 * gmtCreated ascending sort map with SortHelper before it calls the service.
 */
package cn.gallatec.reader.base.controller;

import cn.gallatec.reader.base.configuration.annotation.CommonApi;
import cn.gallatec.reader.base.entity.Reply;
import cn.gallatec.reader.base.enums.BaseStatusEnum;
import cn.gallatec.reader.base.service.ReplyService;
import cn.gallatec.reader.base.vo.ReplyVO;
import cn.gallatec.reader.common.entity.page.OnePage;
import cn.gallatec.reader.common.enums.BaseOrderEnum;
import cn.gallatec.reader.common.helper.SortHelper;
import cn.gallatec.reader.common.result.ApiCode;
import cn.gallatec.reader.common.result.ApiResult;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@CommonApi
@Api(tags = "回复接口")
@RequestMapping("/reply")
@RestController
public class ReplyController {

  @Autowired
  private ReplyService replyService;


  @ApiOperation(value = "新增回复", notes = "新增回复接口")
  @PostMapping
  public ApiResult<ReplyVO> saveReply(@RequestHeader(name = "uid") String uid, @RequestBody Reply reply) {
    // A missing body or a blank uid header returns PARAMETER_ERROR before any field is written.
    if(reply == null || StringUtils.isBlank(uid)){
      return ApiResult.error(ApiCode.PARAMETER_ERROR);
    }
    reply.setUid(uid);
    // The default channel rule matches the posts and events endpoints: only a blank channel is
    // replaced with "2016".
    if (StringUtils.isBlank(reply.getChannel())){
      reply.setChannel("2016");
    }
    return replyService.saveReply(reply);
  }

  @GetMapping
  public ApiResult<OnePage<ReplyVO>> findReplyList(Reply reply, Integer pageNo, Integer pageSize) {
    // Any status sent as a query parameter is overwritten, so only NORMAL replies are listed.
    reply.setStatus(BaseStatusEnum.NORMAL);
    Map<String, BaseOrderEnum> sort = new LinkedHashMap<>();
    sort.put("gmtCreated", BaseOrderEnum.ASC);
    // The map is converted here with SortHelper.sortMap2Sort, whereas PostsController passes its
    // map to the service as it is.
    return replyService.findReplyList(reply, pageNo, pageSize, SortHelper.sortMap2Sort(sort));
  }

}
