/*
 * Opens the article screen for a path code, building its address from the API base URL, the code
 * and the current user name, and choosing from the code whether sharing is offered.
 */
package com.valvalio.healthlady.util;

import android.content.Context;
import android.content.Intent;

import com.valvalio.healthlady.activity.HealthArticleActivity;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.base.BaseActivity;

public class ArticleNavigator {
    static public void openHealthArticle(Context context,String code,String name){
        Boolean isShare = false;
        // Codes containing expert/group always offer sharing, expert/info codes follow the shared
        // AppPaths.pendingFlag, and any other code hides it.
        if( code.contains("expert/group") )
            isShare = true;
        else if ( code.contains("expert/info") )
            isShare = AppPaths.pendingFlag;

        ( (BaseActivity)context ).openActivity( HealthArticleActivity.class,
                new Intent().putExtra( "url" ,
                        (ApiClient.getBaseUrl() + code+AppContext.getInstance2().getUserName())).
                        putExtra( "titleBarName",name).putExtra("isReturnToUrl", false).
                        putExtra( "isShowShare", isShare).
                        putExtra( "isExpertShare", true),false,0);
    }
}
