/*
 * Serves CMS endpoints for works: a normal-status list in fixed order, creation under a configured
 * uid, an excellent-works list, an evaluation update and an example list. Each call goes to
 * UserReadService, and the handlers only force the status, order or uid before delegating.
 */
package cn.gallatec.reader.base.controller.cms;

import cn.gallatec.reader.base.entity.UserRead;
import cn.gallatec.reader.base.enums.BaseStatusEnum;
import cn.gallatec.reader.base.service.UserReadService;
import cn.gallatec.reader.common.entity.page.OnePage;
import cn.gallatec.reader.common.enums.BaseOrderEnum;
import cn.gallatec.reader.common.result.ApiResult;

import java.util.LinkedHashMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 作品
 */
@RestController
@RequestMapping("/cms/userRead")
public class CmsUserReadController {

    /**
     * Resolved from default.example.user.uid when the bean is created, and with no default given,
     * a missing property stops startup.
     */
    @Value("${default.example.user.uid}")
    private String exampleUid;

    @Autowired
    private UserReadService userReadService;

    @GetMapping
    public ApiResult<OnePage<UserRead>> list(UserRead userRead, Integer pageNo, Integer pageSize) {
        userRead.setStatus(BaseStatusEnum.NORMAL);
        // LinkedHashMap keeps insertion order, so the service receives sort ascending before
        // gmtModified descending, whereas a plain HashMap could swap them. The double-brace block
        // creates an anonymous subclass on each request.
        return userReadService.list(userRead, pageNo, pageSize, new LinkedHashMap<String, BaseOrderEnum>() {
            {
                put("sort", BaseOrderEnum.ASC);
                put("gmtModified", BaseOrderEnum.DESC);
            }
        });
    }

    @PostMapping
    public ApiResult<UserRead> save(@RequestBody UserRead userRead) {
        // Any uid in the body is replaced, so every work created here belongs to the configured
        // example user.
        userRead.setUid(exampleUid);
        return userReadService.saveDb(userRead);
    }

    /**
     * 优秀作品列表
     * @param grade
     * @param type
     * @param orderBy
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GetMapping("/excellent")
    public ApiResult<OnePage<UserRead>> list(String grade, Integer type, String orderBy, Integer pageNo, Integer pageSize) {
        return userReadService.list(grade, type, orderBy, pageNo, pageSize);
    }


    /**
     * 修改作品评价
     * @param userRead
     * @return
     */
    @PutMapping
    public ApiResult<UserRead> updateType(@RequestBody UserRead userRead) {
        // Only the id is taken from the body, and other fields sent with it never reach the
        // service.
        return userReadService.updateType(userRead.getId());
    }

    /**
     * 参考作品接口
     * @param grade
     * @param title
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GetMapping("/example")
    public ApiResult<OnePage<UserRead>> exampleList(String grade, String title, Integer pageNo, Integer pageSize) {
        return userReadService.exampleList(grade, title, pageNo, pageSize);
    }

}
