/*
 * Offers CMS endpoints to list, set and delete an activity's race or excellent-work entries, each
 * a one-line delegation to ActivityRaceReadService whose ApiResult is returned unchanged.
 */
package cn.gallatec.reader.base.controller.cms;

import cn.gallatec.reader.base.entity.ActivityRaceRead;
import cn.gallatec.reader.base.service.ActivityRaceReadService;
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

@Api(tags = "活动竞赛/优秀作品管理接口")
@RestController
@RequestMapping("/cms/activityRaceRead")
public class CmsActivityRaceReadController {
    @Autowired
    private ActivityRaceReadService activityRaceReadService;

    @ApiOperation(value = "获取活动竞赛/优秀作品列表", notes = "获取活动竞赛/优秀作品接口")
    @GetMapping
    ApiResult<List<ActivityRaceRead>> list(Long activityId) {
        return activityRaceReadService.list(activityId);
    }

    @ApiOperation(value = "设置活动竞赛/优秀作品", notes = "设置活动竞赛/优秀作品接口")
    @PostMapping
    public ApiResult<Boolean> saveActivityRace(@RequestBody ActivityRaceRead activityRaceRead) {
        return activityRaceReadService.save(activityRaceRead);
    }

    @ApiOperation(value = "删除活动竞赛/优秀作品", notes = "删除活动竞赛/优秀作品接口")
    @GetMapping("/delete/{id}")
    ApiResult delete(@PathVariable(name = "id") Long activityRaceReadId) {
        return activityRaceReadService.delete(activityRaceReadId);
    }

}
