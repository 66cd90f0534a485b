/*
 * Provides CMS create, update, fetch, paged list and delete endpoints for recommended works,
 * passing each request to RecommendReadService. Save, update and fetch return RecommendRead, while
 * the list returns RecommendReadVO rows, so single results and list pages use different shapes.
 */
package cn.gallatec.reader.base.controller.cms;

import cn.gallatec.reader.base.entity.RecommendRead;
import cn.gallatec.reader.base.service.RecommendReadService;
import cn.gallatec.reader.base.vo.RecommendReadVO;
import cn.gallatec.reader.common.entity.page.OnePage;
import cn.gallatec.reader.common.result.ApiResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/cms/recommendRead")
public class CmsRecommendController {

    @Autowired
    RecommendReadService recommendReadService;
    @PostMapping
    ApiResult<RecommendRead> save(@RequestBody RecommendRead recommendRead){
        return recommendReadService.save(recommendRead);
    }

    @PutMapping
    ApiResult<RecommendRead> update(@RequestBody RecommendRead recommendRead){
        return recommendReadService.update(recommendRead);
    }

    @GetMapping("/{id}")
    ApiResult<RecommendRead> findOne(@PathVariable("id") Long recommendReadId){
        return recommendReadService.findById(recommendReadId);
    }

    @GetMapping
    ApiResult<OnePage<RecommendReadVO>> list(RecommendRead recommendRead,Integer pageNo, Integer pageSize){
        return recommendReadService.list(recommendRead,pageNo,pageSize);
    }

    @GetMapping("/delete/{id}")
    ApiResult delete(@PathVariable("id") Long recommendReadId){
        return recommendReadService.delete(recommendReadId);
    }
}
