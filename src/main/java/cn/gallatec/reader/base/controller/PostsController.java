/*
 * Exposes the discussion endpoints under /posts: creating a post, paging posts with or without
 * their replies, fetching one post with its replies, and liking a post. Each handler fills in
 * request-derived fields, such as the caller's uid from the uid header, a default channel or the
 * NORMAL status filter, then calls PostsService and returns its ApiResult unchanged. The two
 * listing endpoints build a field-to-direction sort map on gmtCreated before delegating: the reply
 * view is newest first and the plain list is oldest first.
 */
package cn.gallatec.reader.base.controller;

import cn.gallatec.reader.base.configuration.annotation.CommonApi;
import cn.gallatec.reader.base.entity.Posts;
import cn.gallatec.reader.base.enums.BaseStatusEnum;
import cn.gallatec.reader.base.service.PostsService;
import cn.gallatec.reader.base.vo.PostsVO;
import cn.gallatec.reader.base.vo.PostsWithReplyVO;
import cn.gallatec.reader.common.entity.page.OnePage;
import cn.gallatec.reader.common.enums.BaseOrderEnum;
import cn.gallatec.reader.common.result.ApiCode;
import cn.gallatec.reader.common.result.ApiResult;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@CommonApi
@Api(tags = "评论接口")
@RequestMapping("/posts")
@RestController
public class PostsController {

  private static final Logger log = LoggerFactory.getLogger(PostsController.class);


  @Autowired
  private PostsService postsService;

  @Autowired
  private RedisTemplate<String, String> redisTemplate;

  @ApiOperation(value = "新增讨论", notes = "新增讨论接口")
  @PostMapping
  public ApiResult<PostsVO> savePosts(@RequestHeader(name = "uid") String uid, @RequestBody Posts posts) {

    // The header uid replaces any uid sent in the JSON body. Unlike the other handlers, a blank
    // header value is not rejected here.
    posts.setUid(uid);
    // Only a blank or missing channel is replaced with the fixed code "2016"; any non-blank value
    // from the client is kept.
    if (StringUtils.isBlank(posts.getChannel())){
      posts.setChannel("2016");
    }
    return postsService.savePosts(posts);

  }


  @ApiOperation(value = "分页查询讨论和回复", notes = "分页查询讨论和回复接口")
  @GetMapping(value = "/reply")
  public ApiResult<OnePage<PostsWithReplyVO>> findPostsReplyList(@RequestHeader(name = "uid") String uid, Posts posts, Integer pageNo, Integer pageSize) {
    // A whitespace-only uid header passes Spring's required-header check, so this guard answers it
    // with PARAMETER_ERROR before the service is reached.
    if(posts==null || StringUtils.isBlank(uid)) {
      return ApiResult.error(ApiCode.PARAMETER_ERROR);
    }
    // Filters bound from request parameters are scoped to the caller, and any status parameter
    // sent is overwritten with NORMAL.
    posts.setUid(uid);
    posts.setStatus(BaseStatusEnum.NORMAL);
    // LinkedHashMap keeps insertion order, which sets sort precedence if more keys are added; the
    // single key here orders by creation time, newest first.
    Map<String, BaseOrderEnum> sort = new LinkedHashMap<>();
    sort.put("gmtCreated", BaseOrderEnum.DESC);
    return postsService.findPostsReplyList(posts, pageNo, pageSize, sort);
  }

  @ApiOperation(value = "查看单个讨论", notes = "查看单个讨论接口")
  @GetMapping(value = "/one/{postsId}")
  public ApiResult<PostsWithReplyVO> findPostsReplyOne(@RequestHeader(name = "uid") String userId,@PathVariable Long postsId) {
    // No input check is made here; the service receives postsId first, then userId.
    return postsService.findPostsReplyOne(postsId,userId);
  }



  @ApiOperation(value = "点赞", notes = "点赞接口")
  @GetMapping(value = "/like/{postsId}")
  public ApiResult likePosts(@RequestHeader(name = "uid") String userId,@PathVariable Long postsId) {
    // The post id and a non-blank uid are both required; if either is missing the result is
    // PARAMETER_ERROR and the service is not called.
    if(Objects.isNull(postsId) || StringUtils.isBlank(userId)){
      return ApiResult.error(ApiCode.PARAMETER_ERROR);
    }
    return postsService.likePosts(postsId,userId);
  }

  @ApiOperation(value = "分页查询讨论", notes = "分页查询讨论接口")
  @GetMapping(value = "/list")
  public ApiResult<OnePage<PostsVO>> findPostsList(Posts posts, Integer pageNo, Integer pageSize) {
    // This listing takes no uid header, so it is not scoped to a user; only the status filter is
    // forced.
    posts.setStatus(BaseStatusEnum.NORMAL);
    Map<String, BaseOrderEnum> sort = new LinkedHashMap<>();
    sort.put("gmtCreated", BaseOrderEnum.ASC);
    return postsService.findPostsList(posts, pageNo, pageSize, sort);
  }

}
