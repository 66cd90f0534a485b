/*
 * Saves replies to existing posts and pages replies by example, turning each into a ReplyVO
 * through the static toVO that PostsService also uses.
 */
package cn.gallatec.reader.base.service;

import cn.gallatec.reader.base.entity.Reply;
import cn.gallatec.reader.base.repository.*;
import cn.gallatec.reader.base.vo.ReplyVO;
import cn.gallatec.reader.common.entity.page.OnePage;
import cn.gallatec.reader.common.result.*;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.*;
import org.springframework.stereotype.Service;

@Service
public class ReplyService {

  @Autowired
  private ReplyRepository replyRepository;

  @Autowired
  private PostsRepository postsRepository;

  public ApiResult<ReplyVO> saveReply(Reply reply) {
    // The post id is checked before the post's existence, so a missing id gives PARAMETER_ERROR
    // and an unknown post gives DATA_NOT_FOUND.
    if (reply.getPostsId() == null) {
      return ApiResult.error(ApiCode.PARAMETER_ERROR);
    }
    if (!postsRepository.existsById(reply.getPostsId())) {
      return ApiResult.error(ApiCode.DATA_NOT_FOUND);
    }
    return ApiResult.ok(toVO(replyRepository.save(reply)));
  }

  public ApiResult<OnePage<ReplyVO>> findReplyList(Reply reply, Integer pageNo, Integer pageSize, Sort sort) {
    return ApiResult.ok(OnePage.of(
        replyRepository.findAll(Example.of(reply), OnePage.pageable(pageNo, pageSize, sort)), ReplyService::toVO));
  }

  /**
   * Static and package-private so PostsService.withReplies can reuse it; BeanUtils copies only
   * properties whose names match in ReplyVO.
   */
  static ReplyVO toVO(Reply reply) {
    ReplyVO vo = new ReplyVO();
    BeanUtils.copyProperties(reply, vo);
    return vo;
  }
}
