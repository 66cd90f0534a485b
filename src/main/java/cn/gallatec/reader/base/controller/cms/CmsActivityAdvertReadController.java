/*
 * Exposes CMS endpoints for works attached to an activity as adverts: listing them by activity,
 * adding one from a submitted work, deleting one by id, and paging candidate works to recommend.
 * Each handler forwards to the injected service and returns its ApiResult unchanged, and only the
 * recommend handler alters its input first.
 */
package cn.gallatec.reader.base.controller.cms;

import cn.gallatec.reader.base.entity.ActivityAdvertRead;
import cn.gallatec.reader.base.entity.UserRead;
import cn.gallatec.reader.base.enums.BaseStatusEnum;
import cn.gallatec.reader.base.service.ActivityAdvertReadService;
import cn.gallatec.reader.common.entity.page.OnePage;
import cn.gallatec.reader.common.result.ApiResult;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "活动广告管理接口")
@RestController
@RequestMapping("/cms/activityAdvertRead")
public class CmsActivityAdvertReadController {
    @Autowired
    private ActivityAdvertReadService activityAdvertReadService;

    @ApiOperation(value = "获取广告作品列表", notes = "获取广告作品接口")
    @GetMapping
    ApiResult<List<ActivityAdvertRead>> list(Long activityId) {
        return activityAdvertReadService.list(activityId);
    }

    @ApiOperation(value = "添加广告作品", notes = "添加广告作品接口")
    @PostMapping
    public ApiResult<Boolean> saveActivityAdvert(@RequestBody UserRead userRead) {
        return activityAdvertReadService.save(userRead);
    }

    @ApiOperation(value = "删除广告作品", notes = "删除广告作品接口")
    @GetMapping("/delete/{id}")
    ApiResult delete(@PathVariable(name = "id") Long activityAdvertReadId) {
        return activityAdvertReadService.delete(activityAdvertReadId);
    }


    /**
     * 推荐作品
     * @param userRead
     * @return
     */
    @GetMapping("/recommend")
    public ApiResult<OnePage<UserRead>> list(UserRead userRead, Integer pageNo, Integer pageSize) {
        // Overwrites any status sent by the client, so the recommend page only ever asks the
        // service for NORMAL works, while the other bound fields pass through as given.
        userRead.setStatus(BaseStatusEnum.NORMAL);
        return activityAdvertReadService.recommendList(userRead,pageNo,pageSize);
    }
}
